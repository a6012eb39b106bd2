/*
 * Turns any thrown failure into an error message string.
 */
package com.dranero.android.ratings.data.api.error

interface APIError {
    fun getErrorMessage(throwable: Throwable): String
}
