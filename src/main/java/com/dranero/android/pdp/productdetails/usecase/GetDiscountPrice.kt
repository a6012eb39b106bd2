/*
 * Picks a promotional price for a quantity from a price list, with parallel versions for
 * PromotionPrices and PromotionPriceStep. If any entry has a stepStart, the list is treated as
 * stepped and the price is matched by quantity range. Otherwise, or when the quantity is 0, the
 * lowest price is used.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.datasource.model.PromotionPriceStep
import com.dranero.android.pdp.models.pdp.PromotionPrices

class GetDiscountPrice {

    operator fun invoke(promotionPrices: List<PromotionPrices>?, product_quantity: Int): Double? {
        // A single non-null stepStart anywhere in the list switches the whole list to range
        // matching. A null or empty list takes the simple route and yields null.
        return when (promotionPrices?.firstOrNull { it.stepStart != null }) {
            null -> calculateSimpleDiscount(promotionPrices)
            else -> calculateSteppedDiscount(promotionPrices, product_quantity)
        }
    }

    fun invokePromotion(promotionPrices: List<PromotionPriceStep>?, product_quantity: Int): Double? {
        return when (promotionPrices?.firstOrNull { it.stepStart != null }) {
            null -> calculateSimpleDiscountPromotion(promotionPrices)
            else -> calculateSteppedDiscountPromotion(promotionPrices, product_quantity)
        }
    }

    private fun calculateSimpleDiscount(promotionPrices: List<PromotionPrices>?): Double? {
        return promotionPrices.orEmpty().minByOrNull { it.discountedPrice }?.discountedPrice
    }

    private fun calculateSimpleDiscountPromotion(promotionPrices: List<PromotionPriceStep>?): Double? {
        return promotionPrices.orEmpty().minByOrNull { it.price }?.price
    }

    private fun calculateSteppedDiscount(promotionPrices: List<PromotionPrices>?, product_quantity: Int): Double? {
        return if (product_quantity == 0) {
            calculateSimpleDiscount(promotionPrices)
        } else {
            // The first entry in list order whose range contains the quantity wins, with null
            // bounds read as 0 and 9999. For example, entries for 1–5 at 10.0 and 6–open at 8.0
            // give 8.0 for a quantity of 7. If nothing matches, the result is null.
            promotionPrices?.firstOrNull {
                (it.stepStart ?: MIN_STEP_START) <= product_quantity && (it.stepEnd ?: MIN_STEP_END) >= product_quantity
            }?.discountedPrice
        }
    }

    private fun calculateSteppedDiscountPromotion(promotionPrices: List<PromotionPriceStep>?, product_quantity: Int): Double? {
        return if (product_quantity == 0) {
            calculateSimpleDiscountPromotion(promotionPrices)
        } else {
            // Unlike the PromotionPrices version, a quantity outside every range falls back to the
            // first entry's originalPrice instead of returning null.
            promotionPrices?.firstOrNull {
                (it.stepStart ?: MIN_STEP_START) <= product_quantity && (it.stepEnd
                    ?: MIN_STEP_END) >= product_quantity
            }?.price ?: promotionPrices?.firstOrNull()?.originalPrice
        }
    }

    companion object {
        private const val MIN_STEP_END = 9999
        private const val MIN_STEP_START = 0
    }
}
