package com.dranero.android.sdk.analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The registry of analytics trackers; the app adds them at start and features look them up.
 */
object ManagerTracker {

    class Configuration internal constructor() {
        internal val trackers = CopyOnWriteArrayList<AnalyticsTracker>()

        /** A tracker of a type already present replaces it. */
        fun addAnalyticsTracker(tracker: AnalyticsTracker): Configuration {
            trackers.removeAll { it.type == tracker.type }
            trackers.add(tracker)
            return this
        }

        fun removeAllTrackers(): Configuration {
            trackers.clear()
            return this
        }
    }

    val configuration = Configuration()

    @JvmStatic
    fun getTracker(type: Trackers): AnalyticsTracker? = configuration.trackers.firstOrNull { it.type == type }

    @JvmStatic
    fun getTrackers(): List<AnalyticsTracker> = configuration.trackers.toList()
}
