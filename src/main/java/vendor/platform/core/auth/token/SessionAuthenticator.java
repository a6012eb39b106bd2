package vendor.platform.core.auth.token;

import androidx.annotation.Nullable;

/**
 * The signed-in session as the network layer sees it: the header name, the current access token,
 * and a way to drop a token the server refused.
 */
public interface SessionAuthenticator {
    String getAuthorizationHeader();

    String accessToken();

    void invalidate(@Nullable String reason);
}
