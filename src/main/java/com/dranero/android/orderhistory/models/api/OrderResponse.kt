package com.dranero.android.orderhistory.models.api

import com.dranero.android.orderhistory.models.orderlist.Order

/**
 * One entry of the order-history list.
 */
data class OrderResponse(val order: Order)
