package sdk.core.foundation.platform.auth.token

/**
 * The access token of the current session in memory, as the login last stored it.
 */
object TokenManager {

    @JvmStatic
    var accessToken: String? = null
        private set

    @JvmStatic
    fun updateAccessToken(token: String?) {
        accessToken = token
    }

    @JvmStatic
    fun clearAccessToken() {
        accessToken = null
    }
}
