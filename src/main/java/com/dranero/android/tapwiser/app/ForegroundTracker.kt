/*
 * Detects when the app returns from background by counting activities that have started but not
 * stopped. The counters live in the companion, so they are shared by every registered instance and
 * read through static calls. A stop that brings the count to zero outside a configuration change
 * sets backgrounded. The next start at zero then sets returnedFromBackground, which stays true
 * until resetBackgroundFlags clears it.
 */
package com.dranero.android.tapwiser.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        private var activityCount = 0
        private var backgrounded = false
        private var returnedFromBackground = false

        @JvmStatic
        fun wasReturnedFromBackground(): Boolean {
            return returnedFromBackground
        }

        /**
         * Clears both flags, so only a new trip to the background sets the return flag again.
         */
        @JvmStatic
        fun resetBackgroundFlags() {
            returnedFromBackground = false
            backgrounded = false
        }
    }

    // The first activity started after the app went to background marks a return to foreground.
    override fun onActivityStarted(activity: Activity) {
        if (activityCount == 0 && backgrounded) {
            returnedFromBackground = true
        }
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // With one activity, a start takes the count to 1 and a stop takes it to 0, which sets
        // backgrounded; a later start sees 0 and sets the return flag.
        activityCount--
        if (activityCount == 0 && !activity.isChangingConfigurations) {
            backgrounded = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
