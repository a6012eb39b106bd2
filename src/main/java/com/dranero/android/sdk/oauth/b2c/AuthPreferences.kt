/*
 * Keeps the signed-in home account id and the chosen authority as strings in a preferences store,
 * so both survive restarts. Reads fall back to an empty string, or to the caller's default for the
 * authority, when nothing is stored.
 */
package com.dranero.android.sdk.oauth.b2c

import android.app.Application
import sdk.core.base.storage.local.preferences.PreferencesStore

/**
 * Values live in the "com.dranero.sdk-oauth" preferences file; renaming it or the keys loses
 * stored account and authority.
 */
class AuthPreferences(context : Application) : PreferencesStore(context){

    /**
     * An empty string means no account id has been stored yet.
     */
    fun getHomeAccountId() = getString(Companion.KEY_HOME_ACCOUNT_ID, "")

    fun getAuthority(default: String) = getString(KEY_AUTHORITY, default)

    fun setHomeAccountId(authority: String) {
        putString(KEY_HOME_ACCOUNT_ID, authority)
    }

    fun setAuthority(authority: String) {
        putString(KEY_AUTHORITY, authority)
    }

    override fun providePreferencesString(): String {
        return "com.dranero.sdk-oauth"
    }

    companion object {
        private const val KEY_HOME_ACCOUNT_ID = "KEY_HOME_ACCOUNT_ID"
        private const val KEY_AUTHORITY = "KEY_AUTHORITY"
    }
}
