package com.dranero.android.ratings.data.api.error

/**
 * The parameters object of the ratings API's error body.
 */
data class APIErrorParameters(
    val messageKey: String?
)
