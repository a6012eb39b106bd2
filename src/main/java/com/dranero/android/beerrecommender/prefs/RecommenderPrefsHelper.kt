package com.dranero.android.beerrecommender.prefs

import android.content.Context
import java.util.Date

/**
 * Remembers, per account, the day the cross-sell popup was last shown.
 */
class RecommenderPrefsHelper(context: Context) {

    private val preferences = context.getSharedPreferences("beer_recommender_prefs", Context.MODE_PRIVATE)

    fun saveDatePopupDisplayed(accountNumber: String, date: Date) {
        preferences.edit().putLong(KEY_POPUP_DATE + accountNumber, date.time).apply()
    }

    /** The epoch when the popup was never shown to the account. */
    fun getLastDatePopupDisplayed(accountNumber: String): Date = Date(preferences.getLong(KEY_POPUP_DATE + accountNumber, 0L))

    private companion object {
        const val KEY_POPUP_DATE = "popup_date_"
    }
}
