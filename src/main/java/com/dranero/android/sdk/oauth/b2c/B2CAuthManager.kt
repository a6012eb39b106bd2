package com.dranero.android.sdk.oauth.b2c

/**
 * The signed-in B2C account as other modules read it.
 */
class B2CAuthManager private constructor() {

    /** The id token of the signed-in account, or null when nobody is signed in (blocking). */
    fun getIdToken(): String? = try {
        SdkOAuth.getInstance().getPreferences().getHomeAccountId().takeIf { it.isNotBlank() }
            ?.let { MSALBusiness.application.getAccount(it)?.idToken }
    } catch (e: Exception) {
        null
    }

    companion object {
        private val instance = B2CAuthManager()

        @JvmStatic
        fun getInstance(): B2CAuthManager = instance
    }
}
