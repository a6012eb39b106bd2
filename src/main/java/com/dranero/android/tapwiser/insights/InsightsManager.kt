package com.dranero.android.tapwiser.insights

import androidx.fragment.app.Fragment
import com.dranero.insights.core.Configuration
import com.dranero.insights.remoteConfig.InsightsRemoteConfig
import com.dranero.insights.ui.InsightsFragment
import timber.log.Timber
import java.util.UUID

/**
 * The app's entry to the insights dashboard: whether the selected account has one (remote config
 * "insights_configuration"), and the dashboard screen for it.
 */
object InsightsManager {

    private val sessionId = UUID.randomUUID().toString()

    /**
     * Also makes [custId] the account whose dashboard createInsightsFragment shows, as the menu asks
     * this for the selected account before it offers the entry.
     */
    @JvmStatic
    fun isEnabledForUser(custId: String): Boolean = try {
        Configuration.instance.accountId = custId
        InsightsRemoteConfig().isInsightsEnabled(custId)
    } catch (e: Exception) {
        Timber.w(e, "Insights remote config unavailable")
        false
    }

    @JvmStatic
    fun createInsightsFragment(): Fragment = InsightsFragment()

    @JvmStatic
    fun createFragment(custId: String): Fragment {
        Configuration.instance.accountId = custId
        return InsightsFragment()
    }

    /** One id for this run of the app, so the dashboard openings of a session can be grouped. */
    @JvmStatic
    fun getSessionId(): String = sessionId
}
