package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo

import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ComboItem
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ConsumedLimit
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.Limit

/** A combo as the deals service gives it and the combos database keeps it. */
data class Combo(
    val id: String,
    val type: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val startDate: String?,
    val endDate: String?,
    val limit: Limit?,
    val consumedLimit: ConsumedLimit?,
    val availableToday: Int,
    val price: Double,
    val originalPrice: Double,
    val items: List<ComboItem>?
)
