/*
 * Applies cart changes for deals and promotions through FreeGoodsRepository, then reports each
 * change to DealSegment. Every add, update and remove method reads a price first, then calls the
 * repository, then logs, so the log always follows the stored change. Removals pass the
 * repository's Boolean result into the log. Deals use their own price, while promotions use the
 * price of their first item price entry. Truck quantity lookups go straight to the repository and
 * log nothing.
 */
package com.dranero.android.pdp.deals.usecase

import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.deals.DealSegment
import com.dranero.android.pdp.deals.freegoods.data.FreeGoodsRepository
import com.dranero.android.pdp.models.pdp.Deal

class DealsUseCase(private val segment: DealSegment, private val repository: FreeGoodsRepository) {
    fun addDeal(
        deal: Deal, quantity: Int, position: Int, referrer: String, screenName: String
    ) {
        val price = deal.price
        repository.updateDeal(deal, quantity)
        segment.logProductAdded(deal, price, position, referrer, quantity, screenName)
    }

    fun addPromotion(
        promotion: Promotion, quantity: Int, position: Int, referrer: String, screenName: String
    ) {
        // first() throws NoSuchElementException when firstPromotionItemPrices is empty, and
        // because it runs before updatePromotion the repository is left untouched in that case;
        // the same holds in updatePromotion and removePromotion.
        val firstPrice = promotion.firstPromotionItemPrices.first().price
        repository.updatePromotion(promotion, quantity)
        segment.logProductAdded(promotion, firstPrice, position, referrer, quantity, screenName)
    }

    fun retrieveTruckQuantity(deal: Deal): Int = repository.retrieveTruckQuantity(deal)

    fun updateDeal(deal: Deal, quantity: Int, oldQuantity: Int, screenName: String) {
        val price = deal.price
        repository.updateDeal(deal, quantity)
        segment.logQuantityEdited(
            deal, price, quantity, oldQuantity, quantity, screenName
        )
    }

    fun updatePromotion(
        promotion: Promotion,
        quantity: Int,
        oldQuantity: Int,
        screenName: String
    ) {
        val firstPrice = promotion.firstPromotionItemPrices.first().price
        repository.updatePromotion(promotion, quantity)
        segment.logQuantityEdited(
            promotion,
            firstPrice,
            quantity,
            oldQuantity,
            quantity,
            screenName
        )
    }

    fun removeDeal(deal: Deal, position: Int, referrer: String, screenName: String) {
        val price = deal.price
        // The removal event reports the repository's actual result rather than assuming success.
        val removeDealSuccess = repository.removeDeal(deal)
        segment.logProductRemoved(
            deal, price, position, screenName, referrer, removeDealSuccess
        )
    }

    fun removePromotion(
        promotion: Promotion,
        position: Int,
        referrer: String,
        screenName: String
    ) {
        val firstPrice = promotion.firstPromotionItemPrices.first().price
        val removeDealSuccess = repository.removePromotion(promotion)
        segment.logProductRemoved(
            promotion,
            firstPrice,
            position,
            screenName,
            referrer,
            removeDealSuccess
        )
    }

    fun retrieveTruckQuantity(promotion: Promotion): Int = repository.retrieveTruckQuantity(promotion)
}
