/*
 * Stores the landing background URL and a Long under UPDATE_TIME in a PreferencesStore named after
 * the app's package name.
 */
package com.dranero.android.accessmanagement.iam.utils

import android.content.Context
import sdk.core.base.storage.local.preferences.PreferencesStore

internal class StoreUtil(private val context: Context) : PreferencesStore(context) {

    private companion object {
        private const val BACKGROUND_URL = "BACKGROUND_URL"
        private const val UPDATE_TIME = "UPDATE_TIME"
    }

    /**
     * Returns an empty string until a URL has been stored.
     */
    var landingBackground: String
        get() = getString(BACKGROUND_URL, "")
        set(value) = putString(BACKGROUND_URL, value)

    /**
     * Returns -1 until a value has been saved.
     */
    var signature: Long
        get() = getLong(UPDATE_TIME, -1)
        set(value) = putLong(UPDATE_TIME, value)

    override fun providePreferencesString() = this.context.packageName
}
