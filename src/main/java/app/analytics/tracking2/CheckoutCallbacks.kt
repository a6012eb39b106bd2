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
    fun onOrderSubmitted(orderInfo: OrderInfo, isRecurringDateEnabled: Boolean, selectedDeliveryDate: String, isChangeDeliveryDateVisible: Boolean)

    /**
     * Call when an order is updated
     *
     * @param order
     */
    fun onOrderUpdated(orderInfo: OrderInfo, recurringDateEnabled: Boolean)

    /**
     * Call when an order is selected
     *
     * @param order
     */
    fun onOrderLoaded(orderInfo: OrderInfo, isRecurringDateEnabled: Boolean, isChangeDeliveryDateVisible: Boolean)

    /**
     * Call when an order is confirmed
     *
     * @param order
     */
    fun onOrderConfirmed(orderInfo: OrderInfo, previousDeliveryDate: String, deliveryDate: String, recurringDateEnabled: Boolean, changeDeliveryDateVisible: Boolean)

    /**
     * Call when an order is cancelled
     *
     * @param order
     */
    fun onOrderCancelled(orderInfo: OrderInfo)

    /**
     * Call when an item is removed
     *
     * @param skuId
     * @param quantity
     */
    fun onItemRemoved(labelLink: String, labelName: String)

    /**
     * Call when a coupon is applied
     *
     * @param code
     * @param message
     */
    fun onCouponApplied(buttonLabel: String, buttonName: String, deliveryWindow: String, screenName: String)

    /**
     * Receive the delivery window selected date
     *
     * @param startDate
     * @param endDate
     */
    fun onDeliveryWindowSelected(originalQuantity: Long, quantity: Long, screenName: String)

    /**
     * Call when the delivery window was reserved
     *
     * @param startDate
     * @param endDate
     */
    fun onDeliveryWindowReserved(originalQuantity: Long, quantity: Long, screenName: String)

    /**
     * Call when the delivery date was expired
     *
     * @param startDate
     * @param endDate
     */
    fun onDeliveryWindowExpired(originalQuantity: Long, quantity: Long, screenName: String)
}
