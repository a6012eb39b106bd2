/*
 * Decides whether insights is shown for an account from the flag, settings and account list of a
 * Firebase-backed environment configuration. The account list is read only when per-account
 * filtering is on. Lookup failures go to Crashlytics and count as disabled.
 */
package com.dranero.insights.remoteConfig

import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.insights.model.InsightsConfig
import com.dranero.insights.model.InsightsEndpoints
import com.dranero.insights.utils.FirebaseProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics

class InsightsRemoteConfig(
    private val firebaseInsightsConfig: EnvironmentConfiguration<InsightsEndpoints, InsightsConfig> =
        FirebaseProvider().getFirebaseProvider()
) : InsightsRemoteConfigInterface {

    /**
     * With filtering on and accounts "A" and "B" listed, "B" gives true and "C" gives false; with
     * filtering off, the account list is never read.
     */
    override fun isInsightsEnabled(accountId: String): Boolean =
        firebaseInsightsConfig.isEnabled && (
                !firebaseInsightsConfig.getConfigs()!!.shouldFilterByPoc ||
                        isInsightsEnableForUserById(accountId)
                )

    @Suppress("TooGenericExceptionCaught")
    private fun isInsightsEnableForUserById(poc: String): Boolean {
        try {
            // A null account list leaves null here, which counts as empty, so the result is false.
            return !(firebaseInsightsConfig.getEndpoints()!!
                .accounts?.filter { i -> i.accountId == poc })
                .isNullOrEmpty()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return false
    }
}
