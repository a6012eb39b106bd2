/*
 * Turns a Deal into a Promotion that holds exactly one PromotionItem for the deal's SKU and a
 * price table keyed by that SKU. Pricing steps copy the deal's own steps with its base price
 * attached; bonus, dates, pack settings and promotion-level limits are left null or false, so only
 * the single item's maxQty constrains quantity.
 */
package com.dranero.android.pdp.deals.mapper

import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.model.PromotionPrice
import com.dranero.android.pdp.datasource.model.PromotionPriceStep
import com.dranero.android.pdp.models.pdp.Deal
import com.dranero.android.pdp.models.pdp.PromotionPrices

class DiscountMapper {
    /**
     * Each step keeps its bounds, takes discountedPrice as the price and repeats the one
     * originalPrice; a missing rate becomes 0.0 and a null list yields no steps. Example: base
     * 10.0 with a step priced 8.0 at rate 20 gives price 8.0, originalPrice 10.0, discountRate
     * 20.0.
     */
    private fun toPromotionPriceStep(originalPrice: Double, prices: List<PromotionPrices>?): List<PromotionPriceStep> {
        val pricesStep = emptyList<PromotionPriceStep>()
        return prices?.map { step ->
            PromotionPriceStep(
                stepStart = step.stepStart,
                stepEnd = step.stepEnd,
                price = step.discountedPrice,
                originalPrice = originalPrice,
                discountRate = step.discountedRate?.toDouble() ?: 0.0
            )
        } ?: pricesStep
    }

    /**
     * The resulting map always has a single entry, for the given SKU.
     */
    private fun toPromotionPrices(sku: String, originalPrice: Double, prices: List<PromotionPrices>?): PromotionPrice {
        return PromotionPrice(
            items = mapOf(
                sku to toPromotionPriceStep(originalPrice, prices)
            )
        )
    }

    /**
     * discountId fills both generalId and uniqueId, and a missing id, type or item name becomes an
     * empty string; numeric package and container fields are turned to text, and the item starts
     * at qty 0 with increment 1 up to the deal's limit.
     */
    fun toPromotion(discount: Deal): Promotion {
        return Promotion(
            generalId = discount.discountId ?: "",
            uniqueId = discount.discountId ?: "",
            type = discount.type ?: "",
            title = discount.title,
            description = discount.description,
            image = discount.image,
            prices = toPromotionPrices(
                discount.sku,
                discount.price,
                discount.prices
            ),
            items = listOf(
                PromotionItem(
                    sku = discount.sku,
                    name = discount.itemName ?: "",
                    description = discount.description,
                    image = discount.image,
                    packageUnitCount = discount.packageUnitCount.toString(),
                    packageItemCount = discount.packageItemCount.toString(),
                    containerItemSize = discount.containerItemSize.toString(),
                    containerUnit = discount.containerUnit,
                    containerName = discount.containerName,
                    returnable = discount.returnable,
                    fixedQty = false,
                    qty = 0,
                    itemBonusValue = null,
                    updateMinItemQty = false,
                    minQty = 0,
                    maxQty = discount.limit,
                    increment = 1
                )
            ),
            bonus = null,
            startDate = null,
            endDate = null,
            buyPack = false,
            priceByPack = false,
            packQty = null,
            minItemsQty = null,
            availableQty = null,
            availableQtyForDisplay = null,
            limit = null,
            outOfStock = false
        )
    }
}
