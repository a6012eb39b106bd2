/*
 * Describes one product offered as a free good. Only sku and brandName must be given: text fields
 * default to empty, unitPrice to zero and quantity to 0. Quantity is the only mutable field, so it
 * can change after the item is built.
 */
package com.dranero.android.dataprovider.orchestrator.entities

import java.math.BigDecimal

data class FreeGoodItem2(
    val name: String = "",
    val sku: String,
    val imageUrl: String = "",
    val description: String = "",
    val priceRate: String = "",
    val volumetry: String = "",
    val unitPrice: BigDecimal = BigDecimal.ZERO,
    var quantity: Int = 0,
    val brandName: String
) {
    override fun toString(): String =
        "FreeGoodItem(name=$name, sku=$sku, imageUrl=$imageUrl, description=$description, priceRate=$priceRate, " +
            "volumetry=$volumetry, unitPrice=$unitPrice, quantity=$quantity, brandName=$brandName)"
}
