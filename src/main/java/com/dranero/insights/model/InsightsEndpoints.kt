/*
 * Pairs a host with an optional list of accounts from remote config.
 */
package com.dranero.insights.model

data class InsightsEndpoints(
    var host: String,
    var accounts: List<InsightsAccount>?
)
