package com.dranero.account.payment.domain.model

/**
 * A way to pay offered in the payment options menu (a bank, for instance).
 */
data class PaymentOption(
    val title: String,
    val url: String
)

/** The option chosen for one payment. */
data class PaymentOptionSelection(
    val option: PaymentOption,
    val payment: Payment
)

typealias PaymentOptionItem = PaymentOptionSelection
