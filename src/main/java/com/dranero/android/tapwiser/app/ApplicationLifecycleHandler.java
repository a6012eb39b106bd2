/*
 * Tracks which activity is in front and whether the app has gone to the background, and sends the
 * user through StartupActivity when another activity is created before any activity has resumed.
 * All state sits in static fields, so every instance and every caller of the static getters sees
 * the same values. onActivityResumed records names and clears the background flag, onTrimMemory
 * sets that flag, and onActivityCreated reads the current name to decide on a restart.
 */
package com.dranero.android.tapwiser.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.analytics.StartupEventTracker;

public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Set only by onTrimMemory and cleared by the next resume, so the foreground log fires once
     * per background stay.
     */
    private static boolean inBackground = false;
    private static String currentActivityName = null;
    private static String previousActivityName = null;

    public static String getCurrentActivityName()
    {
        return currentActivityName;
    }

    public static String getPreviousActivityName()
    {
        return previousActivityName;
    }

    /**
     * Moves the old current name into previous before storing the new one; resuming A then B
     * leaves previous A and current B.
     */
    public static void setCurrentActivityName(String activityName) {
        previousActivityName = currentActivityName;
        currentActivityName = activityName;
    }

    public void onActivityResumed(Activity activity) {
        setCurrentActivityName(activity.getClass().getName());

        if (inBackground) {
            SDKLogs.instance.verboseWithTag("ApplicationLifecycleHandler", "app went to foreground");
            inBackground = false;
        }
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A null current name means no activity has resumed in this process yet, since the static
        // fields start empty; such a creation of anything but StartupActivity is routed to
        // StartupActivity.
        if (getCurrentActivityName() == null && !(activity instanceof StartupActivity)) {
            final String message = "Restarting " + activity.getClass().getSimpleName() + " from background";
            StartupEventTracker.trackEvent("", message, null);
            SDKLogs.instance.infoWithTag("ApplicationLifecycleHandler", message);
            Intent myIntent = new Intent(activity, StartupActivity.class);
            // NEW_TASK with CLEAR_TASK clears the existing task so StartupActivity becomes its
            // root.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(myIntent);
        }
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        // Only this exact level marks the app as backgrounded; every other trim level is ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            SDKLogs.instance.verboseWithTag("ApplicationLifecycleHandler", "app went to background");
            inBackground = true;
        }
    }
}
