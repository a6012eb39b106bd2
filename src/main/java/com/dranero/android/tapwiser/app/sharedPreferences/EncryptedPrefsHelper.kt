/*
 * Keeps the login credentials and the access token in a secure store that shares its preferences
 * name with UserPrefsHelper. Every read and write goes through runOrDefault, so a failure is
 * logged and replaced by a default instead of thrown. Setting the token also updates TokenManager,
 * and RemoveTokenAction undoes both.
 */
package com.dranero.android.tapwiser.app.sharedPreferences

import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.tapwiser.app.TapApplication
import sdk.core.foundation.platform.auth.token.TokenManager
import sdk.core.foundation.platform.common.security.SecurePreferences

object EncryptedPrefsHelper: SecurePreferences(TapApplication.getTapplicationInstance()) {

    /** This object, under the name that Java callers reach it by. */
    @JvmField
    val instance = this

    @JvmField
    val Companion = this


    /**
     * Writing null does nothing, and the old name stays stored.
     */
    var userName: String?
        get() =
            runOrDefault(null, ::readUserName)
        set(value) = value?.let { runOrDefault(null) { writeUserName(it) } } ?: Unit

    var password: String?
        get() = runOrDefault(null, ::readPassword)

        set(value) = value?.let {
            runOrDefault(null) { writePassword(it) }
        } ?: Unit

    var accessToken: String
        get() =
            runOrDefault("", ::readAccessToken) ?: ""
        set(value) {
            // Because of the inner guard, TokenManager is still updated when saving the token
            // fails. The outer guard catches a failure in TokenManager.
            runOrDefault(null) {
                runOrDefault(null) { putString("TAPAccessToken", value) }
                TokenManager.updateAccessToken(value)
            }
        }

    /**
     * Catches any Throwable, errors included, logs it under this helper's name and returns
     * default.
     */
    fun <T> runOrDefault(default: T? = null, perform: () -> T?) =
        try {
            perform()
        } catch (t: Throwable) {
            SDKLogs.instance.error("EncryptedPrefsHelper", t)
            default
        }

    object RemoveTokenAction: () -> Unit {
        override fun invoke() = run {
            remove("TAPAccessToken", true)
            TokenManager.clearAccessToken()
        }
    }

    override fun providePreferencesString(): String = "com.dranero.android.tapwiser.loggedIn"
}
