/*
 * Applies the app's chosen locale to each activity when it is created, using the locale from
 * LocaleHelper2; the other lifecycle callbacks do nothing.
 */
package com.dranero.android.tapwiser.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dranero.android.tapwiser.util.LocaleHelper2
import app.common.core.util.android.locale.LocaleUtils

class LocaleUpdateCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only creation updates the locale, so an activity that is already running keeps its
        // locale until it is recreated.
        LocaleUtils.updateLocale(activity, LocaleHelper2.getLocale())
    }


    override fun onActivityDestroyed(activity: android.app.Activity) {
    }

    override fun onActivityPaused(activity: android.app.Activity) {
    }

    override fun onActivityResumed(activity: android.app.Activity) {
   }

    override fun onActivitySaveInstanceState(
        activity: android.app.Activity,
        outState: android.os.Bundle
    ) {
    }

    override fun onActivityStarted(activity: android.app.Activity) {

    }
    override fun onActivityStopped(activity: android.app.Activity) {
    }

}
