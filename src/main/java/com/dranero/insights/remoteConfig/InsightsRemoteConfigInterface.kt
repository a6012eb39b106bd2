/*
 * Lets callers ask whether insights is enabled for an account id.
 */
package com.dranero.insights.remoteConfig

interface InsightsRemoteConfigInterface {

    fun isInsightsEnabled(accountId: String): Boolean
}
