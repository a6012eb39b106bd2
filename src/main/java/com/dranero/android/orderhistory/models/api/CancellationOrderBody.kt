package com.dranero.android.orderhistory.models.api

/**
 * The body of a cancellation request.
 */
data class CancellationOrderBody(
    val orderNumber: String,
    val reasonId: String,
    val comment: String?
)
