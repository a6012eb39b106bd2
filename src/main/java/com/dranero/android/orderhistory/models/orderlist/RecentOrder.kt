/*
 * A subclass of Order that passes each constructor argument through unchanged. Because it is an
 * Order, the calendar's rebuild step keeps it and turns it back into a response.
 */
package com.dranero.android.orderhistory.models.orderlist

import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.Combo
import com.dranero.android.orderhistory.models.api.Empties
import com.dranero.android.orderhistory.models.api.ItemResponse
import com.dranero.android.orderhistory.models.api.MessageResponse
import java.io.Serializable
import java.util.Date

/**
 * Discount, tax and deliveryCenter are non-null here, although Order accepts null for each of
 * them.
 */
class RecentOrder(
    accountId: String,
    paymentMethod: String?,
    placementDate: Date,
    hasAlert: Boolean,
    deposit: Double?,
    channel: String,
    status: OrderStatus,
    combos: List<Combo>?,
    deliveryDate: Date?,
    discount: Double,
    items: List<ItemResponse>?,
    messages: List<MessageResponse>?,
    subtotal: Double,
    tax: Double,
    total: Double,
    paymentTerm: Int?,
    empties: Empties?,
    deliveryCenter: String,
    cancellationReason: String?,
    cancellableUntil: Date?,
    isCancellable: Boolean,
    orderNumber: String,
    erpOrderNumber: String?,
    originalTotal: Double,
    hasChanges: Boolean,
    orderedOn: Date?
) : Order(
    accountId,
    paymentMethod,
    placementDate,
    hasAlert,
    deposit,
    channel,
    status,
    combos,
    deliveryDate,
    discount,
    items,
    messages,
    subtotal,
    tax,
    total,
    paymentTerm,
    empties,
    deliveryCenter,
    cancellationReason,
    cancellableUntil,
    isCancellable,
    orderNumber,
    erpOrderNumber,
    originalTotal,
    hasChanges,
    orderedOn
), Serializable
