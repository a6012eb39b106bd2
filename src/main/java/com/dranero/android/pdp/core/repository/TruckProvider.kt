/*
 * Declares the truck operations that the repository layer forwards to. These cover adding,
 * removing and updating products, combos, deals and promotions, and reading quantities,
 * complementary info, and account and truck ids by sku or combo id. Implementations must supply
 * every member except containsAllProducts, which has a default built on containsProduct.
 */
package com.dranero.android.pdp.core.repository

import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.models.pdp.Deal
import com.dranero.android.pdp.models.pdp.InteractiveCombo
import com.dranero.android.pdp.models.pdp.Product
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.dranero.android.pdp.models.pdp.segment.ProductQuantity

interface TruckProvider {

    fun addProduct(product: Product, quantity: Int): Int

    /**
     * Returns true when no sku fails containsProduct. The search stops at the first missing sku,
     * so an empty list gives true and a duplicate sku is checked again.
     */
    fun containsAllProducts(productsSku: List<String>): Boolean = with(productsSku) {
        val containProduct = this.firstOrNull { sku ->
            !containsProduct(sku)
        }
        containProduct == null
    }

    fun containsProduct(sku: String): Boolean

    fun removeProduct(product: Product): Int

    fun retrieveAccountId(): String

    fun retrieveComboInfo(comboId: String): ProductComplementaryInfo

    fun retrieveComboQuantity(comboId: String): Int

    fun retrieveProductInfo(sku: String): ProductComplementaryInfo

    fun retrieveProductQuantity(sku: String): Int

    fun retrieveProductQuantityForCombo(sku: String, comboId: String): Int

    fun retrieveTruckId(): String

    fun updateComboQuantity(combo: Promotion, quantity: Int): ProductQuantity

    fun updateDeal(deal: Deal, quantity: Int): ProductQuantity

    fun updateInteractiveCombo(interactiveCombo: InteractiveCombo): List<ProductQuantity>

    fun updateProductQuantity(product: Product, quantity: Int): ProductQuantity

    fun updatePromotion(promotion: Promotion, quantity: Int): ProductQuantity

    fun addCombo(combo: Promotion, quantity: Int): Int

    fun removeCombo(combo: Promotion): Int
}
