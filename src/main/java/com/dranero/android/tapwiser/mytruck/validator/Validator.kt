/*
 * Single-check contract, with a Callback through which failures are reported.
 */
package com.dranero.android.tapwiser.mytruck.validator

interface Validator {
    fun isValid(): Boolean

    interface Callback {
        fun onInvalid()
    }
}
