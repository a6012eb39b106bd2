package com.dranero.android.sdk.analytics

/**
 * One analytics service: events and screens with their properties.
 */
interface AnalyticsTracker {
    val type: Trackers

    fun track(event: String, properties: Map<String, Any?>)

    fun screen(name: String, properties: Map<String, Any?>)

    /** A screen in a [category]; without one it is the same as [screen]. */
    fun screen(screenName: String, properties: Map<String, Any?>, category: String? = null)
}
