/*
 * An internal order line of a SKU and a subtotal. Its toString prints both inside Item(...).
 */
package com.dranero.android.rewards.models

internal data class GenericRewardsOrderItem(
    val sku: String,
    val subtotal: Double
) {

    override fun toString(): String = "Item(sku='$sku', subtotal=$subtotal)"
}
