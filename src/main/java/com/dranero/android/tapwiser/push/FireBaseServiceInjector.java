/*
 * Assigns FireBaseService's two package-private injected fields directly, so a caller can supply
 * the tracker and state manager without the app component's injection in onCreate.
 */
package com.dranero.android.tapwiser.push;

import com.dranero.android.tapwiser.handlers.ApplicationStateManager;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class FireBaseServiceInjector {

    public static void setUserAnalyticsTracker(FireBaseService instance, AnalyticsTattler decoyUserDependency) {
        instance.userAnalyticsTracker = decoyUserDependency;
    }

    public static void setApplicationStateManager(FireBaseService instance, ApplicationStateManager decoyUserDependency) {
        instance.applicationStateManager = decoyUserDependency;
    }
}
