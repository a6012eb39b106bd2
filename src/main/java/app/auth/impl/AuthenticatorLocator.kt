/*
 * Chooses an authenticator by asking each source for its singleton and turning any lookup
 * exception into null. Callers get null when neither source has an instance.
 */
package app.auth.impl

import app.auth.api.AuthenticatorFacade
import com.dranero.android.sdk.oauth.b2c.SdkOAuth

internal object AuthenticatorLocator {

    /**
     * The IllegalStateException that requireInstance throws when no instance is set, like any
     * other Exception, becomes null so the lookup can move on.
     */
    private fun getFacadeAuthenticator(): AuthenticatorFacade? {
        return try {
            FacadeAuthenticator.requireInstance()
        } catch (exc: Exception) {
            null
        }
    }

    /**
     * Any Exception thrown by the SDK's requireInstance is swallowed the same way.
     */
    private fun getB2cAuthenticator(): AuthenticatorFacade? {
        return try {
            SdkOAuth.requireInstance()
        } catch (exc: Exception) {
            null
        }
    }

    // Prefers the B2C authenticator and falls back to the facade one.
     fun getAuthenticator(): AuthenticatorFacade? {
        val b2cAuthenticator = getB2cAuthenticator()
        if (b2cAuthenticator != null) {
            return b2cAuthenticator
        }
        // Reached only when the B2C lookup gave null.
        val facadeAuthenticator = getFacadeAuthenticator()
        return facadeAuthenticator ?: null
    }
}
