package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database

import android.content.Context
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.CombosDao

/** The deals module's local copy of the last combos loaded from the deals service. */
class CombosDatabase(context: Context) {

    private val preferences = context.getSharedPreferences("deals_combos", Context.MODE_PRIVATE)

    fun combosDao() = CombosDao(preferences)
}
