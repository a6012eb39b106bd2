package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database

import android.content.Context
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UnifiedPromotionsDao

/** The deals module's local copy of the last unifiedPromotions loaded from the deals service. */
class UnifiedPromotionsDatabase(context: Context) {

    private val preferences = context.getSharedPreferences("deals_unifiedPromotions", Context.MODE_PRIVATE)

    fun unifiedPromotionsDao() = UnifiedPromotionsDao(preferences)
}
