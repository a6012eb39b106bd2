/*
 * Subclasses answer isInvalid; isValid inverts that, and on every failed check it calls the
 * callback's onInvalid before returning false.
 */
package com.dranero.android.tapwiser.mytruck.validator

abstract class BaseValidator(private val callback: Validator.Callback): Validator {
    override fun isValid(): Boolean {
        val isInvalid = isInvalid()
        return if (isInvalid.not()) {
            true
        } else {
            callback.onInvalid()
            false
        }
    }

    abstract fun isInvalid(): Boolean
}
