/*
 * Pairs a payment method with the mutable flag its row shows as selected.
 */
package com.dranero.android.checkout.adapter.paymentmethod

import com.dranero.android.checkout.entity.PaymentMethod

data class PaymentMethodOption(
    val method: PaymentMethod,
    var isSelected: Boolean
)
