package com.dranero.android.tapwiser.insights

/**
 * An opening of the insights dashboard, for analytics.
 */
data class InsightsEvent(
    val custId: String,
    val userId: String,
    val entryPoint: InsightsEntryPoint,
    val sessionId: String
)
