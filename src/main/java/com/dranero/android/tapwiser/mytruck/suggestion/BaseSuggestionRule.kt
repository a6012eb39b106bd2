package com.dranero.android.tapwiser.mytruck.suggestion

import com.dranero.android.tapwiser.mytruck.validator.Validator

abstract class BaseSuggestionRule(private val callback: Validator.Callback): SuggestionRule {
    // True when the suggestion is not met; the caller decides whether to notify
    override fun isValid(): Boolean {
        return isSuggestionUnmet()
    }

    abstract fun isSuggestionUnmet(): Boolean

    /**
     * Kept apart from the check so a caller can test a suggestion without firing the callback.
     */
    override fun notifyInvalid() {
        callback.onInvalid()
    }
}
