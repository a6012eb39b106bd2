/*
 * Holds one remote-config account entry: its identifier, hash and final address.
 */
package com.dranero.insights.model

data class InsightsAccount(
    var accountId: String?,
    var hash: String?,
    var urlFinal: String?
)
