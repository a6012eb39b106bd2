/*
 * Predicate matching a payment method whose resolved label text equals the given text, usable with
 * PaymentMethod.first.
 */
package com.dranero.android.checkout.entity

import android.content.Context

class TextMatcher(private val text: String, private val context: Context) :
    (PaymentMethod) -> Boolean {
    override fun invoke(paymentMethod: PaymentMethod): Boolean {
        return paymentMethod.getString(context) == text
    }
}
