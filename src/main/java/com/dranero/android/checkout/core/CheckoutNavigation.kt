package com.dranero.android.checkout.core

import androidx.lifecycle.LiveData
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.FreeGood2
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PaymentMethod

/**
 * Interface with pre defined callbacks methods to be expanded on event
 * trigged by the checkout experience.
 */
interface CheckoutNavigation {

    /**
     * The navigation callback that triggers the show delivery date callback.
     *
     * @param config Container object with the required config parameters,
     * such as, basket, delivery windows, payment and order info.
     */
    fun showDeliveryDateCalendar(config: DeliveryDateCalendarConfig)

    /**
     * The navigation callback that triggers when the customer wishes to change the
     * [paymentMethod] selected.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod)

    /**
     * Indicates that [Checkout] is loading
     */
    val loading: LiveData<Boolean>?

    /**
     * Updates the payment method that is used to fetch the cart information
     */
    fun setDefaultPaymentMethod(paymentMethod: PaymentMethod)

    /**
     * The navigation callback that triggers when the checkout is finished.
     */
    fun finishCheckout()

    /**
     * This method clears all the cart information
     */
    fun resetCheckout()

    /**
     * The navigation callback that triggers when the order info form is
     * requested to be edited.
     *
     * @param orderInfo [OrderInfo] instance containing all the necessary
     * info regarding the order being concluded.
     */
    fun editOrderInfo(orderInfo: OrderInfo)

    /**
     * This method update the order info
     */
    fun setOrderInfo(orderInfo: OrderInfo)

    /**
     * This method update the cart items
     */
    fun setCartItems(cartItems: List<FreeGood2>)

    /**
     * Provides an instance of [PaymentMethod] used to get info to update the details
     */
    val selectedPaymentMethod: LiveData<PaymentMethod>?

    /**
     * Provides an instance of [OrderInfo] used to update the details
     */
    val orderInfo: LiveData<OrderInfo>?

    /**
     * This methods clear all the basket
     */
    fun clearCart()
}
