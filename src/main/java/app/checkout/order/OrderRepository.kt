/*
 * Declares the operation that resubmits an order with a chosen delivery window.
 */
package app.checkout.order

import com.dranero.android.checkout.entity.OrderInfo

interface OrderRepository {
    fun updateDeliveryWindow(accountId: String, startDate: Long, deliveryWindowId: String, orderInfo: OrderInfo): OrderInfo
}
