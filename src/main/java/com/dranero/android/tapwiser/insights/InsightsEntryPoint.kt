package com.dranero.android.tapwiser.insights

/**
 * Where the user opened the insights dashboard from: the app's menu or a campaign's deep link.
 */
enum class InsightsEntryPoint {
    APP,
    BRAZE
}
