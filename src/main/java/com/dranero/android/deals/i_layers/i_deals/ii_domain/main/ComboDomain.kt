/*
 * Holds one combo in the form the list and details screens pass around and parcel to the host.
 * Gson can fill it from a service response, where free goods may arrive under "freegoods" or
 * "freeGoods". The secondary constructor builds it from a stored Combo instead.
 */
package com.dranero.android.deals.i_layers.i_deals.ii_domain.main

import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ComboItem
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ConsumedLimit
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.Limit
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo.Combo
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** A combo as the combo details service and the deals list give it. */
@Parcelize
data class ComboDomain(
    val id: String,
    val type: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val startDate: String,
    val endDate: String,
    val limit: Limit,
    val consumedLimit: ConsumedLimit?,
    val availableToday: Int,
    val price: Double,
    val originalPrice: Double,
    val items: List<ComboItem>?,
    @SerializedName(value = "freegoods", alternate = ["freeGoods"])
    val freeGoods: List<ComboItem>?
) : Deal() {

    /**
     * Missing dates become empty strings and a missing limit becomes Limit(0, 0), so the non-null
     * fields are filled. A stored Combo has no free goods, so that list is null.
     */
    constructor(combo: Combo) : this(
        combo.id, combo.type, combo.title, combo.description, combo.image, combo.startDate.orEmpty(),
        combo.endDate.orEmpty(), combo.limit ?: Limit(0, 0), combo.consumedLimit, combo.availableToday,
        combo.price, combo.originalPrice, combo.items, null
    )
}
