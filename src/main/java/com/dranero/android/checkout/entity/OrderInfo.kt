/*
 * Holds one checkout order's cart, free goods, totals, payment choice and delivery data as a
 * serializable value, and derives a warning text, the delivery date in milliseconds and the
 * minimum-order and free-good checks from those fields.
 */
package com.dranero.android.checkout.entity

import com.dranero.android.sdk.commons.extensions.clearTime
import java.io.Serializable

data class OrderInfo(
    val cartId: String = "",
    val products: List<Product> = listOf(),
    val freeGoods: List<FreeGood2> = listOf(),
    val orderSummary: OrderSummary? = null,
    val minimumOrderInfo: MinimumOrderInfo? = null,
    var paymentMethod: PaymentMethod? = null,
    var previousPaymentMethod: PaymentMethod? = null,
    val hasFreeGoods: Boolean = false,
    val truckUUID: String = "",
    var orderId: String = "",
    var checkoutId: String = "",
    var expectedDeliveryDate: String = "",
    private var checkoutMessages: List<CheckoutMessage>,
    var deliveryDate: String,
    val interest: Interest? = null
) : Serializable {

    /**
     * Only the first message with type "W" counts; with no such message the text is empty.
     */
    val warningText: String
        get() = checkoutMessages.firstOrNull { it.type == "W" }?.message ?: ""

    val deliveryDateMillis: Long
        get() = parseDateOnly(deliveryDate)
            .apply { clearTime() }
            .timeInMillis

    /**
     * This is true when every free good has its quantity fulfilled, and also when the list is
     * empty.
     */
    fun noFreeGoodsFlagged() = freeGoods.all { it.isQuantityFulfilled }

    /**
     * Without minimum-order info this is false; progress 80 with one allowed delivery date gives
     * true, while progress 100 gives false.
     */
    fun isBelowMinimumOrder() =
        minimumOrderInfo?.run {
            achievementProgress < 100 && hasItems(this)
        } ?: false

    private fun hasItems(minimumOrderInfo: MinimumOrderInfo): Boolean {
        return minimumOrderInfo.allowedDeliveryDates.isNotEmpty()
    }

}
