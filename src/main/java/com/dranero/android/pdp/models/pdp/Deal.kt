package com.dranero.android.pdp.models.pdp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A discount or free-good deal on one sku, as the host hands it to the detail screens; limit is
 * how many units a business may buy at the deal price.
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
    val limit: Int?,
    val freeGoods: List<FreeGoodItem>?
) : Parcelable {

    val isDiscountPromotion: Boolean
        get() = type == ProductPromotion.DISCOUNT_TYPE || type == ProductPromotion.STEPPED_DISCOUNT
}

/** One step of a free-good deal: from stepStart to stepEnd units, quantity of the items free. */
@Parcelize
data class FreeGoodItem(
    val stepStart: Int?,
    val stepEnd: Int?,
    val quantity: Int?,
    val items: List<Deal>,
    val quantityDivisor: Int?
) : Parcelable
