package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database

import android.content.Context
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.DiscountsDao

/** The deals module's local copy of the last discounts loaded from the deals service. */
class DiscountsDatabase(context: Context) {

    private val preferences = context.getSharedPreferences("deals_discounts", Context.MODE_PRIVATE)

    fun discountsDao() = DiscountsDao(preferences)
}
