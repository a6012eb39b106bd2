package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao

import android.content.SharedPreferences

/** When the deals of a customer were last loaded from the deals service. */
class UserDao(private val preferences: SharedPreferences) {

    fun getUpdatedAt(customerID: String): Long = preferences.getLong(customerID, 0L)

    fun setUpdatedAt(customerID: String, time: Long) {
        preferences.edit().clear().putLong(customerID, time).apply()
    }
}
