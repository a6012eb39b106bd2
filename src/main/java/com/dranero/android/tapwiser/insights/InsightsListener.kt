package com.dranero.android.tapwiser.insights

/**
 * Told each time the insights dashboard is opened (from the menu or a deep link).
 */
interface InsightsListener {
    fun onInsightsEvent(event: InsightsEvent)
}
