/*
 * Entry point that hands the host's context and the three settings objects to the
 * dependency-injection modules and loads them. It then starts Segment analytics.
 */
package com.dranero.android.truck.core

import android.content.Context

import com.dranero.android.analytics.segment.SegmentAnalytics
import com.dranero.android.truck.core.di.TruckDependencyInjectionModules
import com.segment.analytics.Analytics

object TruckConfiguration {

    /**
     * Created on the first configure call, and the same instance serves every later call.
     */
    private val dependencyInjectionModules by lazy {
        TruckDependencyInjectionModules()
    }

    fun configure(
        context: Context,
        configurationSettings: ConfigurationSettings,
        rewardsSettings: RewardsSettings,
        recommenderSettings: RecommenderSettings
    ) {

        with(dependencyInjectionModules) {
            // Keeps the application context rather than the caller's, so the modules hold no
            // Activity reference.
            this.context = context.applicationContext
            this.configurationSettings = configurationSettings
            this.rewardsSettings = rewardsSettings
            this.recommenderSettings = recommenderSettings
            // Called last, so the fields assigned above are in place when the modules load.
            loadModules()
        }
        // The modules' trackers report through the host's Segment instance, set up at its start
        SegmentAnalytics.init(Analytics.with(context.applicationContext))
    }

}
