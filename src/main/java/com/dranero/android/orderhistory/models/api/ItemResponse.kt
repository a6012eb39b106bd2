package com.dranero.android.orderhistory.models.api

import java.io.Serializable

/**
 * An item line of an order; amounts are of the whole line except [price] and [originalPrice].
 */
data class ItemResponse(
    val sku: String,
    val name: String?,
    val quantity: Int,
    val originalQuantity: Int?,
    val price: Double,
    val originalPrice: Double?,
    val discount: Double?,
    val discountPercentage: Double?,
    val subtotal: Double,
    val tax: Double?,
    val total: Double,
    val originalTotal: Double?,
    val freeGood: Boolean,
    val image: String?,
    val container: String?,
    val packages: PackageResponse?
) : Serializable
