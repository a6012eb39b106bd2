/*
 * Holds settings kept for the app's whole life under a preferences name of its own: tooltip flags,
 * the chosen sort type and order, and the expected delivery date. Any attempt to clear them is
 * refused outright.
 */
package com.dranero.android.tapwiser.app.sharedPreferences

import com.dranero.android.tapwiser.productOrdering.productFilter.RelevanceSortStrategy

/**
 * SharedPreferences helper for data that is to persist across the app and is never cleared.
 */
object EntireLifetimePrefsHelper : BasePrefsHelper() {

    override fun providePreferencesString(): String = "com.dranero.android.tapwiser"

    /**
     * Always throws UnsupportedOperationException, so this store can't be wiped through
     * clearAllSharedPreferences. This also holds when clearData is false.
     */
    override fun clearAllSharedPreferences(clearData: Boolean) {
        throw UnsupportedOperationException("The EntireLifetimePrefsHelper should never have its data cleared via Tapwiser code as this data is to persist across app.")
    }

    @JvmStatic
    var displayToolTipForProductActionMenu: Boolean
        get() = getBoolean("displayToolTipForProductActionMenu", false)
        set(value) {
            putBoolean("displayToolTipForProductActionMenu", value)
        }

    /**
     * Defaults to the simple name of RelevanceSortStrategy when nothing is stored. Writing null
     * stores "", and that empty string then replaces the default on later reads.
     */
    @JvmStatic
    var sortTypeSelected: String?
        get() = getString("sortTypeSelected", RelevanceSortStrategy::class.java.simpleName)
        set(value) {
            putStringOrEmpty("sortTypeSelected", value)
        }

    /**
     * Returns 0 when no sort order has been stored.
     */
    @JvmStatic
    var sortOrderSelected: Int
        get() = getInt("sortOrderSelected", 0)
        set(value) {
            putInt("sortOrderSelected", value)
        }

    @JvmStatic
    var expectedDeliveryDate: String?
        get() = getString("expectedDeliveryDate")
        set(value) {
            putStringOrEmpty("expectedDeliveryDate", value)
        }

    @JvmStatic
    var displayToolTipForWatchListMenu: Boolean
        get() = getBoolean("displayToolTipForWatchListMenu", false)
        set(value) {
            putBoolean("displayToolTipForWatchListMenu", value)
        }

}
