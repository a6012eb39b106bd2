package app.analytics.tracking2

import com.dranero.android.checkout.entity.OrderInfo

/**
 * Checkout lifecycle hooks; the order passed in may be null, so implementations must allow for a
 * missing order.
 */
interface CheckoutCallbacks {

    /**
     * Call when an order is submitted
     *
     * @param order
     */
    fun onOrderSubmitted(order: OrderInfo?, hasFreeGoods: Boolean, checkoutId: String, isMinimumOrder: Boolean)

    /**
     * Call when an order is updated
     *
     * @param order
     */
    fun onOrderUpdated(order: OrderInfo?, isMinimumOrder: Boolean)

    /**
     * Call when an order is selected
     *
     * @param order
     */
    fun onOrderLoaded(order: OrderInfo?, isNewPaymentMethod: Boolean, isMinimumOrder: Boolean)

    /**
     * Call when an order is confirmed
     *
     * @param order
     */
    fun onOrderConfirmed(order: OrderInfo?, orderId: String, expectedDeliveryDate: String, hasToShowDialog: Boolean, isMinimumOrder: Boolean)

    /**
     * Call when an order is cancelled
     *
     * @param order
     */
    fun onOrderCancelled(order: OrderInfo?)

    /**
     * Call when an item is removed
     *
     * @param skuId
     * @param quantity
     */
    fun onItemRemoved(skuId: String?, quantity: String)

    /**
     * Call when a coupon is applied
     *
     * @param code
     * @param message
     */
    fun onCouponApplied(code: String, message: String, status: String, id: String)

    /**
     * Receive the delivery window selected date
     *
     * @param startDate
     * @param endDate
     */
    fun onDeliveryWindowSelected(startDate: Long, endDate: Long, id: String)

    /**
     * Call when the delivery window was reserved
     *
     * @param startDate
     * @param endDate
     */
    fun onDeliveryWindowReserved(startDate: Long, endDate: Long, id: String)

    /**
     * Call when the delivery date was expired
     *
     * @param startDate
     * @param endDate
     */
    fun onDeliveryWindowExpired(startDate: Long, endDate: Long, id: String)
}
