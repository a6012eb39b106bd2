package com.dranero.android.orderhistory.models.orderdetails

import com.dranero.android.orderhistory.enums.LoadStatus
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.Combo
import com.dranero.android.orderhistory.models.api.Empties
import com.dranero.android.orderhistory.models.orderlist.Order
import java.util.Date

/**
 * The order details screen's state: the order with its amounts formatted, or only the order while
 * it loads.
 */
data class OrderDetailViewEntity(
    val order: Order,
    val loadStatus: LoadStatus,
    val placementDate: Date? = null,
    val orderCode: String? = null,
    val deliveryDateStr: String? = null,
    val combos: List<Combo>? = null,
    val items: List<OrderDetailsItem>? = null,
    val tax: String? = null,
    val total: String? = null,
    val subtotal: String? = null,
    val deposit: String? = null,
    val discount: String? = null,
    val status: OrderStatus? = null,
    val deliveryInformation: DeliveryInformation? = null,
    val empties: Empties? = null,
    val useEndCallNumber: Boolean = false
)
