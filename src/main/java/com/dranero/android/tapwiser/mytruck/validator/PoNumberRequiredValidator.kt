/*
 * Fails when the account has isPoNumberRequired set and the order's poNumber is null, empty or
 * only whitespace, which triggers the callback.
 */
package com.dranero.android.tapwiser.mytruck.validator

import com.dranero.android.tapwiser.model.Account
import com.dranero.android.tapwiser.model.Order

class PoNumberRequiredValidator(
    private val account: Account,
    private val order: Order,
    callback: Validator.Callback
) : BaseValidator(callback) {
    override fun isInvalid(): Boolean {
        return account.isPoNumberRequired && order.poNumber.isNullOrBlank()
    }
}
