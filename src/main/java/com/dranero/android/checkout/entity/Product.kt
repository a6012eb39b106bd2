/*
 * Holds a checkout line item and derives its shown price, discount label and total from either its
 * points or its currency amounts, choosing by unit. It is Serializable, so every field type must
 * be serializable too.
 */
package com.dranero.android.checkout.entity

import com.dranero.android.checkout.core.extensions.formatAsPrice
import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.core.enum_.ProductUnit
import java.io.Serializable
import java.math.BigDecimal

data class Product(

    val id: String,
    val sku: String,
    val quantity: Int,
    val productType: ProductType,
    val unit: ProductUnit,
    val title: String,
    val description: String,
    val returnable: Boolean,
    val limit: Int,
    val discountPercentage: Double,
    val discountAmount: BigDecimal,
    val priceWithDiscount: BigDecimal,
    val price: BigDecimal,
    val total: BigDecimal,
    val points: Int,
    val available: Boolean,
    val brandName: String,
    val brandCategoryName: String,
    val currency: String,
    val dealDescription: String,
    val dealId: String,
    val dealName: String,
    val imageUrl: String,
    val inventoryCount: Long,
    val shortPackagingDescription: String,
    val promotionType: String,
    val recommendationId: String,
    val recommendationQuantity: Int,
    val recommendationType: String

) : Serializable {

    val isPointsUnit: Boolean
        get() = unit == ProductUnit.POINTS

    /**
     * Only currency units count as discounted. The > on BigDecimal uses compareTo, which ignores
     * scale, so 10.0 and 10.00 are equal.
     */
    val isDiscounted: Boolean
        get() = unit == ProductUnit.CURRENCY && (price > priceWithDiscount || discountPercentage > 0)

    val displayPrice: String
        get() = when {
            isPointsUnit -> points.toString()
            // A price of 10 with a priceWithDiscount of 8 shows the formatted 8.
            isDiscounted -> priceWithDiscount.formatAsPrice()
            else -> price.formatAsPrice()
        }

    /**
     * toInt truncates, so 15.7 gives "15% " with a trailing space, and zero or negative gives
     * empty text.
     */
    val discountLabel: String
        get() = if (discountPercentage <= 0) ""
        else "${discountPercentage.toInt()}% "

    val formattedPrice: String
        get() = price.formatAsPrice()

    /**
     * Points totals multiply points by quantity, so 50 points times 3 gives "150". Currency uses
     * the stored total as it is.
     */
    val displayTotal: String
        get() = if (isPointsUnit) (points * quantity).toString()
        else total.formatAsPrice()
}
