/*
 * Fails only when a payment condition exists and its paymentMethod is null, empty or only
 * whitespace; a null condition always passes.
 */
package com.dranero.android.tapwiser.mytruck.validator

import com.dranero.android.tapwiser.model.PaymentCondition

class PaymentMethodValidator(private val paymentCondition: PaymentCondition?,
                             callback: Validator.Callback) : BaseValidator(callback) {
    override fun isInvalid(): Boolean {
        return paymentCondition != null && paymentCondition.paymentMethod.isNullOrBlank()
    }
}
