package accountinfo.config.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker

/** The account-info analytics sent through the Segment tracker. */
class SegmentAnalytics(private val tracker: AnalyticsTracker) : AccountInfoAnalytics {
    override fun trackAccountInfoViewed() {
        tracker.track("My Account", hashMapOf("section" to "Account Info", "Area" to "My Account"))
    }
}
