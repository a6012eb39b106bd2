package com.dranero.android.tapwiser.accessmanagement

import android.content.Intent
import android.os.Bundle
import com.dranero.android.tapwiser.app.DebugSettings
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.debugWindow.EApi
import sdk.core.base.storage.local.preferences.PreferencesStore

object InAppMessageOptIn {

    /**
     * Kept in its own preferences file, separate from other stores built on PreferencesStore.
     */
    private val optInPreferences: PreferencesStore =
        object : PreferencesStore(TapApplication.getTapplicationInstance()) {
            override fun providePreferencesString(): String =
                "com.dranero.android.tapwiser.accessmanagement.iam_opt_in"
        }

    /**
     * Switches the API environment: [EApi.M3] when opted in, [EApi.QA] otherwise.
     */
    private fun applyOptInEnvironment(optIn: Boolean) {
        val api = if (optIn) EApi.M3 else EApi.QA
        TapApplication.configureApi(api, TapApplication.getTapplicationInstance())
    }

    /**
     * Returns true if the stored preference says the user has opted in.
     */
    @JvmStatic
    fun isOptedIn(): Boolean = optInPreferences.getBoolean("IAM_OPT_IN", false)

    /**
     * Checks whether an Intent data string contains the opt-in marker.
     */
    private fun containsOptInTag(dataString: String): Boolean {
        // Plain substring match, so the marker may appear anywhere in the data string.
        return dataString.contains("iam_opt_in")
    }

    /**
     * Returns true if the Intent data contains the opt-in or the opt-out marker.
     * For an opt-out Intent an empty Bundle is added to its extras.
     */
    @JvmStatic
    fun handleOptInIntent(intent: Intent): Boolean {
        // A null data string counts as empty, so it matches neither marker.
        val isOptIn = containsOptInTag(intent.dataString ?: "")
        if (!isOptIn) {
            val isOptOut = containsOptOutTag(intent.dataString ?: "")
            if (isOptOut) {
                // The opt-in check runs first, so data holding both markers is treated as opt-in
                // and gets no Bundle.
                intent.putExtras(Bundle())
            }
            if (!isOptOut) {
                return false
            }
        }
        return true
    }

    /**
     * Checks whether an Intent data string contains the opt-out marker.
     */
    private fun containsOptOutTag(dataString: String): Boolean {
        return dataString.contains("iam_opt_out")
    }

    /**
     * Reads the opt-in flag from the [intent], switches the environment when the
     * feature flag is on, and persists the flag synchronously.
     */
    @JvmStatic
    fun syncOptInFromIntent(intent: Intent) {
        // Any Intent without the opt-in marker stores false, including one with no data at all.
        val isOptIn = containsOptInTag(intent.dataString ?: "")
        if (DebugSettings.isFeatureEnabled()) {
            applyOptInEnvironment(isOptIn)
        }
        // The preference is written even when the feature flag is off and the environment stays
        // unchanged.
        optInPreferences.putBoolean("IAM_OPT_IN", isOptIn, true)
    }

    /**
     * Checks whether the opt-in status of the [intent] differs from the stored preference.
     * Returns true if the status changed, false otherwise.
     */
    @JvmStatic
    fun hasOptInChanged(intent: Intent): Boolean {
        // An Intent with no opt-in marker reads as opted out, so it reports a change whenever the
        // stored flag is true.
        val isOptInIntent = containsOptInTag(intent.dataString ?: "")
        return isOptedIn() != isOptInIntent
    }
}
