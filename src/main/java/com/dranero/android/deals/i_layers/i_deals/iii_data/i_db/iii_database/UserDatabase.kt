package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database

import android.content.Context
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UserDao

/** The customer whose deals the other deals databases hold, and when they were loaded. */
class UserDatabase(context: Context) {

    private val preferences = context.getSharedPreferences("deals_user", Context.MODE_PRIVATE)

    fun userDao() = UserDao(preferences)
}
