/*
 * Holds an old and a new quantity, their total price and an optional sku that can be reassigned.
 */
package com.dranero.android.pdp.models.pdp.segment

data class ProductQuantity(
    val newQuantity: Int,
    val oldQuantity: Int,
    val totalPrice: Double,
    var sku: String? = null,
)
