package com.dranero.insights.ui

/**
 * Host used as a marker for Hotjar script requests.
 */
private const val NOT_SUPPORT_HOTJAR = "script.hotjar.com"
private const val TAG = "InsightsFragment"
