package com.dranero.android.rewards.api

/**
 * Link to the terms-and-conditions document, which may be null.
 */
data class GetTermsAndConditionsResponse(val documentURL: String?)
