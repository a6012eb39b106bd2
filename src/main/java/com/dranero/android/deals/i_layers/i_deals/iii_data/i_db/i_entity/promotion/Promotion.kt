package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion

/**
 * A discount or a free good on one item as the deals service gives it and the discounts and free
 * goods databases keep it.
 */
data class Promotion(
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
    val packageUnitCount: Int,
    val packageItemCount: Int,
    val containerItemSize: Int,
    val containerUnit: String?,
    val containerName: String?
) {
    val isDiscount get() = type == DISCOUNT || type == STEPPED_DISCOUNT

    val isFreeGood get() = type == FREE_GOOD || type == STEPPED_FREE_GOOD

    companion object {
        const val DISCOUNT = "DISCOUNT"
        const val STEPPED_DISCOUNT = "STEPPED_DISCOUNT"
        const val FREE_GOOD = "FREE_GOOD"
        const val STEPPED_FREE_GOOD = "STEPPED_FREE_GOOD"
    }
}
