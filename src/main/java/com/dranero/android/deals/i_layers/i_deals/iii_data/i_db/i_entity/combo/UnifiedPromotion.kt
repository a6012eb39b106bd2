package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo

/** An interactive combo as the deals service gives it and the unified promotions database keeps it. */
data class UnifiedPromotion(
    val generalId: String,
    val uniqueId: String,
    val type: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val startDate: String?,
    val endDate: String?
)
