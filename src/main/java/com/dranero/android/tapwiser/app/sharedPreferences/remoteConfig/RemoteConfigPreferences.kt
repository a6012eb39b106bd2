package com.dranero.android.tapwiser.app.sharedPreferences.remoteConfig

import android.content.Context
import sdk.core.base.storage.local.preferences.PreferencesStore as BasePreferences

/**
 * The preference file name defaults to a fixed string, so every instance without an override
 * shares one store.
 */
class RemoteConfigPreferences @JvmOverloads constructor(context: Context, private val providePreferencesString: String = "com.dranero.android.tapwiser.shared_preferences.firebase_remote_configs") : BasePreferences(context) {
    
    override fun providePreferencesString(): String {
        return providePreferencesString
    }
    
    /**
     * Reports false when the flag was never written.
     */
    fun getFirebaseRemoteConfigStateStale(): Boolean {
        return getFirebaseRemoteConfigStateStale(false)
    }
    
    /**
     * "1.0" stands in for no stored version, so the first run always differs from the current one.
     */
    private fun getAppLatestVersion(defaultValue: String = "1.0"): String {
        return getString("appLatestVersion", defaultValue)
    }
    
    fun getFirebaseRemoteConfigStateStale(defaultValue: Boolean): Boolean {
        return getBoolean("firebaseRemoteConfigStateStale", defaultValue)
    }
    
    fun setFirebaseRemoteConfigStateStale(stale: Boolean) {
        putBoolean("firebaseRemoteConfigStateStale", stale)
    }
    
    // Stores the current version and reports whether it differed from the stored one
    fun updateLatestVersion(): Boolean {
        // Returns true on the first call after the stored value changes (including a fresh
        // install) and false afterwards, because the new value is written before returning.
        return if (getAppLatestVersion() != "11.1") {
            putString("appLatestVersion", "11.1")
            true
        } else {
            false
        }
    }

    /**
     * A fetch is forced while the remote configuration is marked stale (a config push marks it);
     * a successful fetch clears the mark.
     */
    fun isForceFetch(): Boolean = getFirebaseRemoteConfigStateStale()

    fun setForceFetch(force: Boolean) = setFirebaseRemoteConfigStateStale(force)

    /** A new app version needs fresh values once. */
    fun isFetchRequired(): Boolean = updateLatestVersion()
}
