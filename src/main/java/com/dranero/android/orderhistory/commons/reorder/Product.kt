package com.dranero.android.orderhistory.commons.reorder

import com.dranero.android.orderhistory.models.api.Combo

/**
 * A line to put in the truck again: an item by SKU, or a combo by id (with the combo).
 */
data class Product(
    val sku: String,
    val quantity: Int,
    val position: Int,
    val combo: Combo? = null
)
