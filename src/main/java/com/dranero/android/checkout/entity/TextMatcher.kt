package com.dranero.android.checkout.entity

import android.content.Context

/**
 * Matches a payment method by its localized label, for use with PaymentMethod.first.
 */
class TextMatcher(private val text: String, private val context: Context) :
    (PaymentMethod) -> Boolean {
    override fun invoke(p1: PaymentMethod): Boolean {
        return p1.getString(context) == text
    }
}
