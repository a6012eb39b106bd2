/*
 * Keeps one process-wide FacadeAuthenticator in a companion field, and its static helpers act on
 * it only when it is set, otherwise returning null. requireInstance throws when the field is null,
 * which the locator catches.
 */
package app.auth.impl

import app.auth.api.AuthenticatorFacade

 class FacadeAuthenticator: AuthenticatorFacade {

    /**
     * Nullable, so reset and clearToken skip preference work while it is unset.
     */
    private var preferences: PreferencesAuthenticator? = null

    fun updateToken(token: String): FacadeAuthenticator {
        throw NullPointerException()
    }

    companion object {

        private var instance: FacadeAuthenticator? = null

        @JvmStatic
        fun reset() {
            instance?.let {
                it.preferences?.clearAllSharedPreferences()
            }
            instance = null
        }

        fun requireInstance(): FacadeAuthenticator {
            return instance ?: throw IllegalStateException("FacadeAuthenticator instance was null")
        }

        /**
         * Returns null when either the instance or its preferences are missing, so a skipped
         * removal is visible to the caller.
         */
        fun clearToken(): Unit? {
            return instance?.let {
                it.preferences?.remove("AUTH_TOKEN", true)
            }
        }

        /**
         * apply hands back the instance itself, not updateToken's result; null means no instance
         * was set.
         */
        fun setToken(token: String): FacadeAuthenticator? {
            return instance?.apply { updateToken(token) }
        }

    }
    override fun getAuthorizationHeader(): String {
        TODO("Not yet implemented")
    }

    override fun getAccessToken(): String {
        TODO("Not yet implemented")
    }

    override fun storeToken(token: String) {
        TODO("Not yet implemented")
    }

}
