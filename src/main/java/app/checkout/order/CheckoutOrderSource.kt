/*
 * Contract for fetching priced order information for an account, payment method and delivery date.
 */
package app.checkout.order

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PaymentMethod

interface CheckoutOrderSource {
    fun fetchOrderInfo(
        accountId: String,
        paymentMethod: String,
        method: PaymentMethod?,
        deliveryDate: String
    ): OrderInfo
}
