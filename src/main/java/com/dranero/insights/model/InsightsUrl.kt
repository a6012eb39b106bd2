/*
 * Holds a page address with optional headers to send when loading it.
 */
package com.dranero.insights.model

data class InsightsUrl(
    var host: String,
    var extraHeaders: MutableMap<String, String>?
)
