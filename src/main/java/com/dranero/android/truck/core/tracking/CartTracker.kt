/*
 * Contract for reporting that a product was added to the cart.
 */
package com.dranero.android.truck.core.tracking

interface CartTracker {

    fun trackAddToCart(
        addMethod: String,
        basePrice: Double,
        inventoryCount: Int,
        referrer: String?,
        redemption: Boolean
    )

}
