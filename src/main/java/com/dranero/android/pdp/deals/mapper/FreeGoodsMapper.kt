/*
 * Converts a Deal that carries free goods into a Promotion whose bonus groups list the goods given
 * away. The main item and every bonus item come from the same dealToPromotionItem builder, and
 * prices come from the deal's steps or, when it has none, a single fully discounted step. Dates,
 * packs and limits on the promotion are left null or false.
 */
package com.dranero.android.pdp.deals.mapper

import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionBonusGroup
import com.dranero.android.pdp.datasource.model.PromotionBonusItem
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.model.PromotionPrice
import com.dranero.android.pdp.datasource.model.PromotionPriceStep
import com.dranero.android.pdp.models.pdp.Deal
import com.dranero.android.pdp.models.pdp.FreeGoodItem
import com.dranero.android.pdp.models.pdp.PromotionPrices

class FreeGoodsMapper {
    /**
     * Arguments are positional, so each value lands by PromotionItem's declared parameter order;
     * limit is null for the deal's own item and quantityDivisor for bonus items, and the other
     * slots are fixed literals.
     */
    private fun dealToPromotionItem(deal: Deal, limit: Int? = null) = PromotionItem(
        deal.sku,
        deal.itemName ?: "",
        deal.itemName,
        deal.image,
        deal.packageUnitCount.toString(),
        deal.packageItemCount.toString(),
        deal.containerItemSize.toString(),
        deal.containerUnit,
        deal.containerName,
        deal.returnable,
        true,
        0,
        limit,
        true,
        0,
        null,
        1,
        9999
    )

    /**
     * Every Deal in the free-good item becomes one bonus PromotionItem, all sharing the item's
     * step range, bonus quantity and divisor.
     */
    private fun toBonusItem(freeGoodItem: FreeGoodItem) = PromotionBonusItem(
        stepStart = freeGoodItem.stepStart,
        stepEnd = freeGoodItem.stepEnd,
        bonusQty = freeGoodItem.quantity,
        items = freeGoodItem.items.map { deal ->
            dealToPromotionItem(deal, freeGoodItem.quantityDivisor)
        }
    )

    /**
     * Each FreeGoodItem becomes its own group holding one bonus item, and all groups get groupId
     * 0; a null list gives no groups. Example: two free-good items yield two groups, both with id
     * 0.
     */
    private fun toBonusList(freeGoodItems: List<FreeGoodItem>?): List<PromotionBonusGroup> {
        val emptyList = emptyList<PromotionBonusGroup>()
        return freeGoodItems?.map { freeGoodItem ->
            PromotionBonusGroup(
                groupId = 0,
                bonusItems = listOf(toBonusItem(freeGoodItem))
            )
        } ?: emptyList
    }

    /**
     * Unlike the discount mapping, a null price list does not give an empty result: it produces
     * one open-ended step (null bounds) with price 0.00 and discountRate 100.00, while an empty
     * list still maps to no steps.
     */
    private fun toPromotionPriceStep(originalPrice: Double, prices: List<PromotionPrices>?): List<PromotionPriceStep> {
        return prices?.map { step ->
            PromotionPriceStep(
                stepStart = step.stepStart,
                stepEnd = step.stepEnd,
                price = step.discountedPrice,
                originalPrice = originalPrice,
                discountRate = step.discountedRate?.toDouble() ?: 0.0
            )
        } ?: listOf(
            PromotionPriceStep(
                stepStart = null,
                stepEnd = null,
                originalPrice = originalPrice,
                discountRate = 100.00,
                price = 0.00
            )
        )
    }

    private fun toPromotionPrices(sku: String, originalPrice: Double, prices: List<PromotionPrices>?): PromotionPrice {
        return PromotionPrice(
            items = mapOf(sku to toPromotionPriceStep(originalPrice, prices))
        )
    }

    fun toPromotion(deal: Deal): Promotion =
        Promotion(
            generalId = deal.discountId ?: "",
            uniqueId = deal.discountId ?: "",
            type = deal.type ?: "",
            title = deal.title,
            description = deal.description,
            bonus = toBonusList(deal.freeGoods),
            prices = toPromotionPrices(deal.sku, deal.price, deal.prices),
            items = listOf(dealToPromotionItem(deal)),
            image = deal.image,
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
