/*
 * Converts between the cart Product and OrderItem2 in both directions. Going to OrderItem2,
 * BigDecimal amounts become Double and inventoryCount becomes a String. The reverse parses them
 * back. A round trip loses data: outPutMessages comes back empty. priceWithDiscount and
 * discountAmount are not sent, and are rebuilt from OrderItem2's price and discount.
 */
package com.dranero.android.cart.entity

import app.cart.entity.OrderItem2
import java.math.BigDecimal

fun Product.toOrderItem(): OrderItem2 {
    return OrderItem2(
        itemId = id,
        sku = sku,
        productType = productType,
        title = title,
        description = description,
        isReturnable = returnable,
        limit = limit,
        discountPercentage = discountPercentage,
        unit = unit,
        price = price.toDouble(),
        originalPrice = originalPrice.toDouble(),
        total = total.toDouble(),
        available = available,
        points = points,
        quantity = quantity,
        brandName = brandName,
        brandCategoryName = brandCategoryName,
        currency = currency,
        dealDescription = dealDescription,
        dealId = dealId,
        dealName = dealName,
        imageUrl = imageUrl,
        shortPackagingDescription = shortPackagingDescription,
        promotionType = promotionType,
        recommendationId = recommendationId,
        recommendationQuantity = recommendationQuantity,
        recommendationType = recommendationType,
        inventoryCount = runCatching { inventoryCount.toString() }.getOrDefault("0"),
    )
}

/**
 * Each amount goes through BigDecimal(x.toString()), which keeps the Double's shortest decimal
 * form, so 0.1 becomes 0.1 and not its long binary expansion. A non-numeric inventoryCount such as
 * "abc" throws inside runCatching and becomes 0.
 */
fun OrderItem2.toProduct(): Product {

    return Product(
        id = itemId,
        sku = sku,
        quantity = quantity,
        productType = productType,
        unit = unit,
        title = title,
        description = description,
        returnable = isReturnable,
        limit = limit,
        discountPercentage = discountPercentage,
        originalPrice = BigDecimal(originalPrice.toString()),
        price = BigDecimal(price.toString()),
        total = BigDecimal(total.toString()),
        points = points,
        available = available,
        outPutMessages = emptyList(),
        promotionType = promotionType,
        recommendationType = recommendationType,
        brandName = brandName,
        brandCategoryName = brandCategoryName,
        currency = currency,
        dealDescription = dealDescription,
        dealId = dealId,
        imageUrl = imageUrl,
        inventoryCount = runCatching { inventoryCount.toLong() }.getOrDefault(0L),
        dealName = dealName,
        shortPackagingDescription = shortPackagingDescription,
        recommendationId = recommendationId,
        recommendationQuantity = recommendationQuantity,
        priceWithDiscount = BigDecimal(price.toString()),
        discountAmount = BigDecimal(discount.toString()),
    )
}
