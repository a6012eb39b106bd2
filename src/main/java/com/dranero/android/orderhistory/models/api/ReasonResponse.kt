package com.dranero.android.orderhistory.models.api

/**
 * A reason a customer may give for cancelling an order, in display [order].
 */
data class ReasonResponse(
    val id: String,
    val reason: String,
    val reasonEnglish: String?,
    val order: Int?
)
