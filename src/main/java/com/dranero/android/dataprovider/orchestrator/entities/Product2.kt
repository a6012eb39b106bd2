/*
 * Describes one product line as an immutable value: its identity, quantity, prices and discount,
 * availability and the OutputMessage list attached to it, plus brand, deal, image, inventory and
 * recommendation details. Being a data class, its equality, hashing and copy cover all thirty
 * properties, so two lines differing only in, say, imageUrl are unequal.
 */
package com.dranero.android.dataprovider.orchestrator.entities

import app.checkout.order.model.OutputMessage
import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.core.enum_.ProductUnit
import java.math.BigDecimal

/**
 * Fourteen properties are required; the other sixteen default to 9999 for limit, true for
 * available, zero for counts and empty strings for text. Because limit sits before required
 * parameters, a positional call cannot skip it, so callers omitting it must name the later
 * arguments.
 */
data class Product2(
    val id: String,
    val sku: String,
    val quantity: Int,
    val productType: ProductType,
    val title: String,
    val description: String,
    val returnable: Boolean,
    val limit: Int = 9999,
    val discountPercentage: Double,
    val discountAmount: BigDecimal,
    val unit: ProductUnit,
    val priceWithDiscount: BigDecimal,
    val price: BigDecimal,
    val total: BigDecimal,
    val available: Boolean = true,
    val outPutMessages: List<OutputMessage>,
    val points: Int = 0,
    val brandName: String = "",
    val brandCategoryName: String = "",
    val currency: String = "",
    val dealDescription: String = "",
    val dealId: String = "",
    val dealName: String = "",
    val imageUrl: String = "",
    val inventoryCount: Long = 0,
    val shortPackagingDescription: String = "",
    val promotionType: String = "",
    val recommendationId: String = "",
    val recommendationQuantity: Int = 0,
    val recommendationType: String = ""
) {
    /**
     * Prints under the label Product, listing all thirty fields in declaration order;
     * outPutMessages appears through the list's own toString.
     */
    override fun toString(): String =
        "Product(id=$id, sku=$sku, quantity=$quantity, productType=$productType, title=$title" +
            ", description=$description, returnable=$returnable, limit=$limit, discountPercentage=$discountPercentage" +
            ", discountAmount=$discountAmount, unit=$unit, priceWithDiscount=$priceWithDiscount, price=$price, total=$total" +
            ", available=$available, outPutMessages=$outPutMessages, points=$points, brandName=$brandName" +
            ", brandCategoryName=$brandCategoryName, currency=$currency, dealDescription=$dealDescription, dealId=$dealId" +
            ", dealName=$dealName, imageUrl=$imageUrl, inventoryCount=$inventoryCount, shortPackagingDescription=$shortPackagingDescription" +
            ", promotionType=$promotionType, recommendationId=$recommendationId, recommendationQuantity=$recommendationQuantity" +
            ", recommendationType=$recommendationType)"
}
