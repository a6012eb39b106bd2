package vendor.platform.core.auth.token.registry

import vendor.platform.core.auth.token.SessionAuthenticator

/**
 * Holds the session authenticator that the network layer reads its token from.
 */
object AuthenticatorRegistry {
    @Volatile
    private var authenticator: SessionAuthenticator? = null

    @JvmStatic
    fun register(authenticator: SessionAuthenticator?) {
        this.authenticator = authenticator
    }

    @JvmStatic
    fun getAuthenticator(): SessionAuthenticator? = authenticator
}
