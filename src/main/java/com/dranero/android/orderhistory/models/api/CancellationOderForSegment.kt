package com.dranero.android.orderhistory.models.api

/**
 * What the cancellation tracking events carry.
 */
data class CancellationOderForSegment(
    val orderId: String,
    val nativeLanguageCancellationReason: String,
    val cancellationReasonEng: String,
    val freeText: String
)
