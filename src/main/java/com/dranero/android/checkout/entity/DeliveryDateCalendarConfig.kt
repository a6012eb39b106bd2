/*
 * Argument of CheckoutNavigation.showDeliveryDateCalendar; the windows must be Loaded, and
 * orderInfo may be null.
 */
package com.dranero.android.checkout.entity

import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import java.io.Serializable

data class DeliveryDateCalendarConfig(
    val deliveryWindowsState: DeliveryWindowsState.Loaded,
    val paymentMethod: PaymentMethod,
    val orderInfo: OrderInfo?
) : Serializable
