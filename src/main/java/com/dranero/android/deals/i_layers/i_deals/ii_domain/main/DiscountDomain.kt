/*
 * Carries one discount from a stored Promotion into the screens and, as a parcel, to the host. As
 * a BasePromotion it also implements Volumetry, whose getVolumetryFormatted reads the five package
 * and container fields overridden here. The only mapping from storage is the secondary
 * constructor, which copies each field one to one with no defaults.
 */
package com.dranero.android.deals.i_layers.i_deals.ii_domain.main

import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.BasePromotion
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.FreeGoodItem
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.Promotion
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.PromotionPrices
import kotlinx.android.parcel.Parcelize

/** A discount on one item, with its price steps. */
@Parcelize
data class DiscountDomain(
    val discountId: String,
    val sku: String,
    val itemName: String?,
    val volume: String?,
    val price: Double,
    val returnable: Boolean,
    val limit: Int?,
    val image: String?,
    val type: String?,
    val title: String?,
    val description: String?,
    val prices: List<PromotionPrices>?,
    val freeGoods: List<FreeGoodItem>?,
    override val packageUnitCount: Int,
    override val packageItemCount: Int,
    override val containerItemSize: Int,
    override val containerUnit: String?,
    override val containerName: String?
) : BasePromotion() {

    /**
     * Arguments are passed by position in declaration order, so adding or reordering a field here
     * or in Promotion needs a matching change on both sides. Nulls in limit, prices, freeGoods and
     * the strings pass through unchanged.
     */
    constructor(promotion: Promotion) : this(
        promotion.discountId, promotion.sku, promotion.itemName, promotion.volume, promotion.price,
        promotion.returnable, promotion.limit, promotion.image, promotion.type, promotion.title,
        promotion.description, promotion.prices, promotion.freeGoods, promotion.packageUnitCount,
        promotion.packageItemCount, promotion.containerItemSize, promotion.containerUnit, promotion.containerName
    )
}
