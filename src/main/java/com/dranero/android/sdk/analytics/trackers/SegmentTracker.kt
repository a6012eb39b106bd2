package com.dranero.android.sdk.analytics.trackers

import android.content.Context
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.Trackers
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.integrations.Integration

/**
 * Segment as an [AnalyticsTracker]. Creating it sets up Segment's shared instance, which may be
 * done once per process (a second time throws IllegalStateException).
 */
class SegmentTracker(
    context: Context,
    writeKey: String,
    debug: Boolean,
    factories: Set<Integration.Factory>
) : AnalyticsTracker {

    val analytics: Analytics = Analytics.Builder(context.applicationContext, writeKey)
        .logLevel(if (debug) Analytics.LogLevel.VERBOSE else Analytics.LogLevel.NONE)
        .apply { factories.forEach { use(it) } }
        .build()
        .also { Analytics.setSingletonInstance(it) }

    override val type: Trackers = Trackers.SEGMENT

    private fun toProperties(properties: Map<String, Any?>) =
        Properties().apply { properties.forEach { (key, value) -> putValue(key, value) } }

    override fun track(event: String, properties: Map<String, Any?>) {
        analytics.track(event, toProperties(properties))
    }

    override fun screen(name: String, properties: Map<String, Any?>) {
        analytics.screen(name, toProperties(properties))
    }

    override fun screen(screenName: String, properties: Map<String, Any?>, category: String?) {
        analytics.screen(category, screenName, toProperties(properties))
    }
}
