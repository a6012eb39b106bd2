package com.dranero.android.pdp.models.pdp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A discount or free-good deal on one sku, as the host hands it to the detail screens.
 */
@Parcelize
data class Deal(
    val discountId: String?,
    val type: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val sku: String,
    val itemName: String?,
    val price: Double,
    val prices: List<PromotionPrices>?,
    val packageUnitCount: Int,
    val packageItemCount: Int,
    val containerItemSize: Int,
    val containerUnit: String?,
    val containerName: String?,
    val returnable: Boolean,
    val limit: Limit?
) : Parcelable {

    val isDiscountPromotion: Boolean
        get() = type == ProductPromotion.DISCOUNT_TYPE || type == ProductPromotion.STEPPED_DISCOUNT
}
