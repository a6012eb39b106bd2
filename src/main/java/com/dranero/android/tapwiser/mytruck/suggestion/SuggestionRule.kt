/*
 * Contract for a checkable rule whose failure is reported by a separate call.
 */
package com.dranero.android.tapwiser.mytruck.suggestion

interface SuggestionRule {
    fun isValid(): Boolean
    fun notifyInvalid()
}
