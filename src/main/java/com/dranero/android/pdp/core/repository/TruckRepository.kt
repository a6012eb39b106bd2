/*
 * Wraps a TruckProvider and forwards each call unchanged, returning whatever the provider returns,
 * so all cart state lives in the provider. It exposes every provider operation except updateDeal
 * and updatePromotion. SegmentRepository reads the cart id from here through retrieveTruckId.
 */
package com.dranero.android.pdp.core.repository

import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.models.pdp.InteractiveCombo
import com.dranero.android.pdp.models.pdp.Product
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.dranero.android.pdp.models.pdp.segment.ProductQuantity

class TruckRepository(private val provider: TruckProvider) {

    fun addProduct(product: Product, quantity: Int): Int = provider.addProduct(product, quantity)

    /**
     * Goes through the provider's containsAllProducts, so an override there replaces the default
     * loop over containsProduct.
     */
    fun containsAllProducts(productsSku: List<String>): Boolean = provider.containsAllProducts(productsSku)

    fun containsProduct(sku: String): Boolean = provider.containsProduct(sku)

    fun removeProduct(product: Product): Int = provider.removeProduct(product)

    fun retrieveAccountId(): String = provider.retrieveAccountId()

    fun retrieveComboInfo(comboId: String): ProductComplementaryInfo = provider.retrieveComboInfo(comboId)

    fun retrieveComboQuantity(comboId: String): Int = provider.retrieveComboQuantity(comboId)

    fun retrieveProductInfo(sku: String): ProductComplementaryInfo = provider.retrieveProductInfo(sku)

    fun retrieveProductQuantity(sku: String): Int = provider.retrieveProductQuantity(sku)

    /**
     * comboID is passed positionally to the provider's comboId parameter, with the sku first.
     */
    fun retrieveProductQuantityForCombo(sku: String, comboID: String): Int = provider.retrieveProductQuantityForCombo(sku, comboID)

    /**
     * SegmentRepository calls this while building every product and combo event, so it runs once
     * per logged event.
     */
    fun retrieveTruckId(): String = provider.retrieveTruckId()

    fun updateComboQuantity(combo: Promotion, quantity: Int): ProductQuantity = provider.updateComboQuantity(combo, quantity)

    fun updateInteractiveCombo(interactiveCombo: InteractiveCombo): List<ProductQuantity> = provider.updateInteractiveCombo(interactiveCombo)

    fun updateProductQuantity(product: Product, quantity: Int): ProductQuantity = provider.updateProductQuantity(product, quantity)

    fun addCombo(combo: Promotion, quantity: Int): Int = provider.addCombo(combo, quantity)

    fun removeCombo(combo: Promotion): Int = provider.removeCombo(combo)
}
