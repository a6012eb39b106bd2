/*
 * Models one cart line with a default for every field, so an item can be built from any subset of
 * values. Two computed flags classify the line from its unit and product type. matchesProduct uses
 * the combo flag to pick the identifier it compares against a Product2.
 */
package app.cart.entity

import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.core.enum_.ProductUnit
import com.dranero.android.dataprovider.orchestrator.entities.Product2

/**
 * Being a data class, equality and copy cover every constructor field, including the counters and
 * recommendation fields.
 */
data class OrderItem2(
    val itemId: String = "",
    val sku: String = "",
    val cost: Double = 0.0,
    val discount: Double = 0.0,
    val productType: ProductType = ProductType.REGULAR,
    val title: String = "",
    val description: String = "",
    val isReturnable: Boolean = false,
    val limit: Int = 9999,
    val discountPercentage: Double = 0.0,
    val unit: ProductUnit = ProductUnit.CURRENCY,
    val priceWithDiscount: Double = 0.0,
    val price: Double = 0.0,
    val originalPrice: Double = 0.0,
    val total: Double = 0.0,
    val available: Boolean = true,
    val points: Int = 0,
    val pointsEarned: Int = 0,
    val pointsRedeemed: Int = 0,
    val quantity: Int = 0,
    val brandName: String = "",
    val brandCategoryName: String = "",
    val currency: String = "",
    val dealDescription: String = "",
    val dealId: String = "",
    val dealName: String = "",
    val imageUrl: String = "",
    val shortPackagingDescription: String = "",
    val promotionType: String = "",
    val recommendationId: String = "",
    val recommendationQuantity: Int = 0,
    val recommendationType: String = "",
    val basePrice: Number = 0,
    val inventoryCount: String = "",
    val isRedemption: Boolean = false,
    val isSuggested: Boolean = false,
    val originalQuantity: Int = 0,
    val position: Int = 0
) {
    /**
     * Computed on each read rather than stored, so copy(unit = ProductUnit.POINTS) yields true
     * while the default CURRENCY yields false.
     */
    val isPointsUnit: Boolean
        get() = unit == ProductUnit.POINTS

    val isCombo: Boolean
        get() = productType == ProductType.COMBO

    // Combos are matched by id, all other items by sku.
    fun matchesProduct(product: Product2): Boolean {
        return if (!isCombo) {
            // The blank check means an item left with the default empty sku never matches, even a
            // product whose sku is also empty.
            sku.isNotBlank() && sku == product.sku
        } else itemId.isNotBlank() && product.id == itemId
    }

}
