/*
 * Holds one order's account, payment, dates, amounts, status and cancellation data as read-only
 * properties of a list cell that can also be serialized. Discount and tax are private and are read
 * only through the paired getters.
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
 * Open so that RecentOrder can reuse every field; the private discount and tax are set only here,
 * through the constructor.
 */
open class Order(
    val accountId: String,
    val paymentMethod: String?,
    val placementDate: Date,
    val hasAlert: Boolean,
    val deposit: Double?,
    val channel: String,
    val status: OrderStatus,
    val combos: List<Combo>?,
    val deliveryDate: Date?,
    private val discount: Double?,
    val items: List<ItemResponse>?,
    val messages: List<MessageResponse>?,
    val subtotal: Double,
    private val tax: Double?,
    val total: Double,
    val paymentTerm: Int?,
    val empties: Empties?,
    val deliveryCenter: String?,
    val cancellationReason: String?,
    val cancellableUntil: Date?,
    val isCancellable: Boolean,
    val orderNumber: String,
    val erpOrderNumber: String?,
    val originalTotal: Double,
    val hasChanges: Boolean,
    val orderedOn: Date?
) : OrderListCell(), Serializable {
    /**
     * Both getters return the stored discount unchanged, so null stays null in each of them.
     */
    fun getDiscount(): Double? = discount
    fun getDiscountRaw(): Double? = discount
    /**
     * Both getters return the stored tax unchanged, so null stays null in each of them.
     */
    fun getTax(): Double? = tax
    fun getTaxRaw(): Double? = tax
}
