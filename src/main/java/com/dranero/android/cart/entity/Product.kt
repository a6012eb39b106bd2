/*
 * A cart line item that holds identity, BigDecimal pricing, points, and deal and recommendation
 * data, plus display properties derived from them. Only quantity is mutable. formatTotal reads
 * quantity on each call, so for points products the shown total follows quantity changes. For
 * currency products it formats the stored total, which is not recomputed when quantity changes.
 */
package com.dranero.android.cart.entity

import com.dranero.android.cart.core.format.NumberFormatter
import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.core.enum_.ProductUnit
import java.math.BigDecimal

data class Product(
    val id: String,
    val sku: String,
    var quantity: Int,
    val productType: ProductType,
    val unit: ProductUnit,
    val title: String,
    val description: String,
    val returnable: Boolean,
    val limit: Int,
    val discountPercentage: Double,
    val originalPrice: BigDecimal,
    val price: BigDecimal,
    val total: BigDecimal,
    val points: Int,
    val available: Boolean,
    val outPutMessages: List<OutPutMessages>,
    val promotionType: String,
    val recommendationType: String,
    val brandName: String,
    val brandCategoryName: String,
    val currency: String,
    val dealDescription: String,
    val dealId: String,
    val imageUrl: String,
    val inventoryCount: Long,
    val dealName: String,
    val shortPackagingDescription: String,
    val recommendationId: String,
    val recommendationQuantity: Int,
    val priceWithDiscount: BigDecimal,
    val discountAmount: BigDecimal,
) {

    val discountLabel: String
        get() {
            val percentage = discountPercentage
            // Truncates rather than rounds and appends "% ", so 12.7 gives "12% ". A zero or
            // negative percentage gives an empty string.
            return if (percentage <= 0.0) "" else percentage.toInt().toString() + "% "
        }

    /**
     * True only for currency-unit products that have a positive original price or a positive
     * discount percentage.
     */
    val hasCurrencyPrice: Boolean
        get() = unit == ProductUnit.CURRENCY && (originalPrice.toDouble() > 0 || discountPercentage > 0)

    val isPointsUnit: Boolean
        get() = unit == ProductUnit.POINTS

    val formatOriginalPrice: String
        get() = NumberFormatter.format(originalPrice)

    val formatPrice: String
        get() = NumberFormatter.format(price)

    // Points products show the raw point total instead of a formatted amount.
    val formatTotal: String
        get() = if (isPointsUnit) (points * quantity).toString() else NumberFormatter.format(total)
}
