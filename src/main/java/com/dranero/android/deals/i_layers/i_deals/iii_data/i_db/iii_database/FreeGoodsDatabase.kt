package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database

import android.content.Context
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.FreeGoodsDao

/** The deals module's local copy of the last freeGoods loaded from the deals service. */
class FreeGoodsDatabase(context: Context) {

    private val preferences = context.getSharedPreferences("deals_freeGoods", Context.MODE_PRIVATE)

    fun freeGoodsDao() = FreeGoodsDao(preferences)
}
