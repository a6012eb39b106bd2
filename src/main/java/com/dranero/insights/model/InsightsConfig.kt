/*
 * Carries the two remote-config switches for authentication and per-account filtering.
 */
package com.dranero.insights.model

data class InsightsConfig(
    var isNewAuthenticationEnabled: Boolean,
    var shouldFilterByPoc: Boolean
)
