/*
 * Wraps a shared Segment Analytics client, hands it to AnalyticsTracker2 and forwards screen names
 * to it.
 */
package com.dranero.android.analytics.segment

import com.dranero.android.analytics.segment.events.AnalyticsTracker2
import com.segment.analytics.Analytics

/**
 * init must run before the first instance is created, because the constructor reads the lateinit
 * client and throws if it is unset.
 */
class SegmentAnalytics : AnalyticsTracker2(analytics) {

    fun trackScreen(name: String) {
        analytics.screen(name)
    }

    companion object {
        lateinit var analytics: Analytics

        // Only the first instance passed in is kept
        fun init(mAnalytics: Analytics) {
            if (!::analytics.isInitialized) {
                analytics = mAnalytics
            }
        }
    }
}
