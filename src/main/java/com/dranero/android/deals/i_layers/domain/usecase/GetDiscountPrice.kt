/*
 * Picks a unit price for a promotion and quantity from its price steps. When no step has a
 * stepStart, the lowest price wins; otherwise the first step whose range holds the quantity wins,
 * with a missing start or end read as 0 or 9999. A quantity outside every range falls back to the
 * last step's originalPrice.
 */
package com.dranero.android.deals.i_layers.domain.usecase

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.datasource.model.PromotionPriceStep

class GetDiscountPrice {
    companion object {
        private const val MIN_STEP_START = 0
        private const val MIN_STEP_END = 9999
    }

    operator fun invoke(promotion: Promotion, quantity: Int): Double {
        return invoke(promotion.firstPromotionItemPrices, quantity)
            ?: promotion.firstPromotionItemPrices.last().originalPrice
    }

    operator fun invoke(prices: List<PromotionPriceStep>?, quantity: Int): Double? =
        if (prices?.firstOrNull { it.stepStart != null } == null) {
            calculateSimpleDiscount(prices)
        } else {
            calculateSteppedDiscount(prices, quantity)
        }

    private fun calculateSimpleDiscount(prices: List<PromotionPriceStep>?): Double? =
        prices.orEmpty().minByOrNull { it.price }?.price

    private fun calculateSteppedDiscount(prices: List<PromotionPriceStep>?, quantity: Int): Double? {
        // A quantity of zero matches no step, so the lowest price is returned instead.
        if (quantity == 0) {
            return calculateSimpleDiscount(prices)
        }

        prices.orEmpty().forEach { step ->
            val min = step.stepStart ?: MIN_STEP_START
            val max = step.stepEnd ?: MIN_STEP_END

            // Ranges are inclusive at both ends and checked in list order; with steps 1–5 at 10
            // and 6–open at 8, quantity 7 gives 8.
            if (min <= quantity && max >= quantity) {
                return step.price
            }
        }

        return prices?.last()?.originalPrice
    }
}
