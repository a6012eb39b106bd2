/*
 * Bridges promotion items to DealsConfiguration: cart and selected quantities are read by the
 * promotion's sku, and an add notifies the configured deals listener before recording the new
 * quantity under skuId.
 */
package com.dranero.android.deals.i_layers.domain.usecase

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration

class PromotionUseCase(
    private val configuration: DealsConfiguration
) {

    fun getCartQuantity(promotion : Promotion) : Int {
        return configuration.getPromotionQuantity(promotion.sku)
    }

    fun getSelectedQuantity(promotion: Promotion) : Int {
        return configuration.getPromotionQuantitySelected(promotion.sku)
    }

    fun addPromotion(
        discount: Deal,
        quantity : Int,
        previousQuantity : Int,
        updatedPrice : Double,
        adapterPosition : Int,
        defaultSkuVolumetry : String,
        skuId: String
    ) {
        // The listener takes the price before the quantity, unlike this method's parameter order,
        // and always receives the fixed "Deals" string.
        configuration.dealsListener.onPromotionAdded(
            discount,
            updatedPrice,
            quantity,
            previousQuantity,
            adapterPosition,
            "Deals",
            defaultSkuVolumetry
        )
        configuration.addToQuantityPerPromotionHashMap(skuId, quantity)
    }
}
