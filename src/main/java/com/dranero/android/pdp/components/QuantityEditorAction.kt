package com.dranero.android.pdp.components

/**
 * Quantity Editor Actions
 */
data class QuantityEditorAction(
    val onQuantityUpdated: ((quantity: Int, originalQuantity: Int) -> Unit)? = null,
    val onQuantityAdded: ((quantity: Int) -> Unit)? = null,
    val onQuantityRemoved: ((quantity: Int) -> Unit)? = null,
    val onQuantityIncrease: ((quantity: Int) -> Unit)? = null,
    val onQuantityDecrease: ((quantity: Int) -> Unit)? = null,
    val onQuantityEdited: ((quantity: Int) -> Unit)? = null
) : Actions()
