/*
 * Tracks quantities chosen for deals and promotions in a local map keyed by SKU and mirrors each
 * change to a TruckProvider. Update methods write the local value first, then push it to the
 * provider, and return the local quantity held before the change; the provider's returned
 * ProductQuantity is discarded. Truck reads go to the provider, local reads to the map.
 */
package com.dranero.android.pdp.deals.freegoods.data

import com.dranero.android.pdp.core.repository.TruckProvider
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.models.pdp.Deal
import com.dranero.android.pdp.models.pdp.segment.ProductQuantity

class FreeGoodsRepository(private val provider: TruckProvider) {
    /**
     * Local cache only; it starts empty, so any SKU never updated reads as 0.
     */
    private val localProductQuantity = hashMapOf<String, Int>()

    fun removeDeal(deal: Deal) = updateDeal(deal, 0)

    fun removePromotion(promotion: Promotion) = updatePromotion(promotion, 0)

    fun retrieveLocalQuantity(deal: Deal) = localProductQuantity[deal.sku] ?: 0

    fun retrieveTruckQuantity(deal: Deal) = provider.retrieveProductQuantity(deal.sku)

    /**
     * Example: after updateDeal(deal, 1), calling updateDeal(deal, 3) stores 3, sends 3 to the
     * provider and returns 1; removeDeal works the same way with 0.
     */
    fun updateDeal(deal: Deal, quantity: Int): Int {
        val quantityBeforeUpdate = localProductQuantity[deal.sku] ?: 0
        localProductQuantity[deal.sku] = quantity
        updateTruck(deal, quantity)

        return quantityBeforeUpdate
    }

    fun updatePromotion(promotion: Promotion, quantity: Int): Int {
        // Only the first promotion item's SKU keys the local map; when there are no items, every
        // such promotion shares one fallback key.
        val promotionItem = promotion.items?.firstOrNull()
        val quantityBeforeUpdate = localProductQuantity[promotionItem?.sku ?: ""] ?: 0
        localProductQuantity[promotionItem?.sku ?: ""] = quantity
        updateTruck(promotion, quantity)

        return quantityBeforeUpdate
    }

    private fun updateTruck(deal: Deal, quantity: Int): ProductQuantity = provider.updateDeal(deal, quantity)

    private fun updateTruck(promotion: Promotion, quantity: Int): ProductQuantity = provider.updatePromotion(promotion, quantity)

    fun retrieveTruckQuantity(promotion: Promotion) = provider.retrieveProductQuantity(promotion.firstPromotionItem?.sku ?: "")
}
