/*
 * Treats the suggestion as unmet when the account has isPoNumberSuggested set and the order's
 * poNumber is null, empty or only whitespace.
 */
package com.dranero.android.tapwiser.mytruck.suggestion

import com.dranero.android.tapwiser.model.Account
import com.dranero.android.tapwiser.model.Order
import com.dranero.android.tapwiser.mytruck.validator.Validator

class PoNumberSuggestedRule(private val account: Account,
                            private val order: Order,
                            callback: Validator.Callback) : BaseSuggestionRule(callback) {
    override fun isSuggestionUnmet(): Boolean {
        return account.isPoNumberSuggested && order.poNumber.isNullOrBlank()
    }
}
