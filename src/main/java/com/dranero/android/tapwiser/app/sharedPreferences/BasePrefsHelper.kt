package com.dranero.android.tapwiser.app.sharedPreferences

import com.dranero.android.tapwiser.app.TapApplication
import sdk.core.base.storage.local.preferences.PreferencesStore as SharedPreferencesManager

/**
 * Base abstract SharedPreferences helper.
 *
 * Extensions of this class define which prefs to use.
 */
abstract class BasePrefsHelper: SharedPreferencesManager(TapApplication.getTapplicationInstance()) {

    /**
     * Maps null to an empty string so the stored key is always a String; getters that default to
     * "" then read both cases the same.
     */
    fun putStringOrEmpty(key: String, str: String?): BasePrefsHelper {
        putString(key, str ?: "")
        return this
    }
}
