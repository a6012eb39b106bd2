package com.dranero.android.sdk.analytics.trackers

import android.content.Context
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.Trackers
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.integrations.Integration

/**
 * Segment as an [AnalyticsTracker]. Segment keeps one client a process: the tracker reports through
 * the one the process has set up already (its host configured it, connection included), or else
 * builds it with the write key and sets it up as the process's.
 */
class SegmentTracker(
    context: Context,
    writeKey: String,
    debug: Boolean,
    factories: Set<Integration.Factory>
) : AnalyticsTracker {

    val analytics: Analytics = processClient(context) ?: Analytics.Builder(context.applicationContext, writeKey)
        .logLevel(if (debug) Analytics.LogLevel.VERBOSE else Analytics.LogLevel.NONE)
        .apply { factories.forEach { use(it) } }
        .build()
        .also { Analytics.setSingletonInstance(it) }

    /** The process's client; Segment would otherwise build one from a write-key resource the app does not have. */
    private fun processClient(context: Context): Analytics? =
        try { Analytics.with(context.applicationContext) } catch (none: IllegalArgumentException) { null }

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
