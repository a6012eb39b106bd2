/*
 * Computes prices for a recommendation item from its tiered discount ranges: the price for the
 * current quantity, and the lowest price across the tiers.
 */
package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.model.RecommendationItem

fun RecommendationItem.getDiscountedPrices(): Double? {
    discountedPrices?.let { discountedPrices ->
        var currentPrice: Double = 0.0
        discountedPrices.ranges.forEach {
            // Both range ends are inclusive, and a later overlapping range overwrites an earlier
            // one.
            if (it.initialQuantity <= currentQuantity && it.finalQuantity >= currentQuantity) {
                currentPrice = it.price
            }
        }
        // With ranges 1–3 and 4–6 and a quantity of 5, the 4–6 price is used; if no range covers
        // the quantity, the suggested price is used.
        return when (currentPrice > 0) {
            true -> currentPrice
            else -> discountedPrices.suggestedPrice
        }
    }
    return null
}

// An empty range list yields no price at all
val RecommendationItem.lowestPriceValue get(): Double? {
    var result: Double? = price
    discountedPrices?.ranges?.let { ranges ->
        if (ranges.isEmpty()) {
            return null
        }
        result = ranges.first().price
    }
    discountedPrices?.ranges?.forEach {
        result?.let { current ->
            if (it.price < current) {
                result = it.price
            } else if (it.discountRate <= 0) {
                result = null
            }
        }
    }
    return result
}
