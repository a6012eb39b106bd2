package com.dranero.android.orderhistory.models.orderdetails

import com.dranero.android.orderhistory.models.OrderItem
import com.dranero.android.orderhistory.models.api.PackageResponse

/**
 * An item line of the order details, with its amounts already formatted for display.
 */
data class OrderDetailsItem(
    val discount: String,
    val discountPercentage: String,
    val hasDiscountPercentage: Boolean,
    val price: String,
    val quantity: Int,
    val freeGood: Boolean,
    val sku: String,
    val subtotal: String,
    val tax: String,
    val total: String,
    val originalQuantity: Int?,
    val originalTotal: String,
    val name: String,
    val image: String?,
    val container: String?,
    val packages: PackageResponse?,
    val unitCount: String,
    val isUnitCountAvailable: Boolean,
    val itemCount: String,
    val isItemCountAvailable: Boolean,
    val hasPriceDetails: Boolean,
    val priceBreakDownTitle: Boolean,
    val isPriceBreakDownTitleFreeGood: Boolean,
    val originalPrice: String,
    val hasPriceBreakDown: Boolean,
    val isBundleProduct: Boolean,
    val originalTotalText: String?
) : OrderItem
