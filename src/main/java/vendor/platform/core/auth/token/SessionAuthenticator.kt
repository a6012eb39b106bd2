package vendor.platform.core.auth.token

/**
 * The signed-in session as the network layer sees it: the header name, the current access token,
 * and a way to drop a token the server refused.
 */
interface SessionAuthenticator {
    val authorizationHeader: String

    fun accessToken(): String

    fun invalidate(reason: String?)
}
