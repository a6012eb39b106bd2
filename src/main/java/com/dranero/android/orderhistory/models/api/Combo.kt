package com.dranero.android.orderhistory.models.api

import com.dranero.android.orderhistory.models.OrderItem
import java.io.Serializable

/**
 * A combo line of an order.
 */
data class Combo(
    val id: String,
    val title: String?,
    val quantity: Double,
    val price: Double?,
    val total: Double?
) : OrderItem, Serializable
