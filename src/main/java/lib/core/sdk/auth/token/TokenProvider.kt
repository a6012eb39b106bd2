package lib.core.sdk.auth.token

/**
 * Supplies the access token and the name of the header it is sent in.
 */
interface TokenProvider {
    fun getAuthorizationHeader(): String

    fun getAccessToken(): String

    fun invalidateToken(reason: String?)
}
