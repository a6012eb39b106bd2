/*
 * Builds the InsightsUrl for the configured account from the remote insights configuration. When
 * IAM is enabled locally and the remote isNewAuthenticationEnabled flag is true, it returns the
 * host with a Bearer token header and the account id. Otherwise it appends the account's hash to
 * the host as a token query parameter. Any exception, including the missing endpoints or configs
 * hit by the non-null assertions, is recorded to Crashlytics and turned into null.
 */
package com.dranero.insights.utils

import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.insights.core.Configuration
import com.dranero.insights.model.InsightsConfig
import com.dranero.insights.model.InsightsEndpoints
import com.dranero.insights.model.InsightsUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics

class URLProvider(
    private val firebaseInsightsConfig: EnvironmentConfiguration<InsightsEndpoints, InsightsConfig> =
        FirebaseProvider().getFirebaseProvider(),
    private val configuration: Configuration
) {
    fun getUrl(): InsightsUrl? {
        return try {
            val accountId = configuration.accountId
            val host = firebaseInsightsConfig.endpoints!!.host
            val isNewAuthenticationEnabled = firebaseInsightsConfig.configs!!.isNewAuthenticationEnabled
            // A null remote flag counts as false, so the query-token path is taken.
            if (configuration.isIamEnabled && isNewAuthenticationEnabled == true) {

                InsightsUrl(
                    host,
                    mutableMapOf(
                        "Authorization" to "Bearer ${configuration.token}",
                        "accountId" to accountId
                    )
                )
            } else {

                // If several accounts share the id, the last one's hash is used; with no match
                // the URL carries no token.
                val hash = firebaseInsightsConfig.endpoints?.accounts?.filter { insightsAccount ->
                    insightsAccount.accountId == accountId
                }?.let {
                    if (it.isNotEmpty()) {
                        it.last().hash
                    } else {
                        null
                    }
                }
                // For example, host "h" and hash "x" give "h?token=x" with no headers, while a
                // null hash gives just "h".
                InsightsUrl(hash?.let { "$host?token=$it" } ?: host, null)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }
}
