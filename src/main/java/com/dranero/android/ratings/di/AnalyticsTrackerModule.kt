/*
 * Registers a Koin singleton RatingServiceTracker backed by the SEGMENT tracker from
 * ManagerTracker. If that tracker is absent, resolving the singleton throws IllegalStateException
 * when first requested.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.tracker.RatingServiceTracker
import com.dranero.android.ratings.tracker.RatingServiceTrackerImpl
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers
import org.koin.dsl.module

val analyticsTrackerModule = module {
    single<RatingServiceTracker> {
        val tracker: AnalyticsTracker = ManagerTracker.getTracker(Trackers.SEGMENT) ?: throw IllegalStateException("AnalyticsTracker SEGMENT could not be found")
        RatingServiceTrackerImpl(tracker)
    }
}
