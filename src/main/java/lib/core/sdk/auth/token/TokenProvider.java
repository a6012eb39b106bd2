package lib.core.sdk.auth.token;

import androidx.annotation.Nullable;

/**
 * Supplies the access token and the name of the header it is sent in.
 */
public interface TokenProvider {
    String getAuthorizationHeader();

    String getAccessToken();

    void invalidateToken(@Nullable String reason);
}
