/*
 * Static setters that write dependencies straight into a BaseFragment's fields, one field per
 * method. They rely on those fields being reachable from this package, and a field keeps its
 * earlier value until its setter runs.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.util.FeatureFlags;

/**
 * Holds only static methods; each call overwrites the previous value of its field, and a null
 * argument is stored as it is.
 */
public final class BaseFragmentInjector {

    public static void setAnalyticsTattler(BaseFragment target, AnalyticsTattler analyticsTattler) {
        target.analyticsTattler = analyticsTattler;
    }

    public static void setECommBuilder(BaseFragment target, EcommerceTracker eCommBuilder) {
        target.eCommBuilder = eCommBuilder;
    }

    public static void setFeaturesFlags(BaseFragment target, FeatureFlags featuresFlags) {
        target.featuresFlags = featuresFlags;
    }

    public static void setFetchStateHandler(BaseFragment target, com.dranero.android.tapwiser.handlers.AnalyticsTracker2 fetchStateHandler) {
        target.fetchStateHandler = fetchStateHandler;
    }

    public static void setSnackbarHelper(BaseFragment target, SnackbarHelper snackbarHelper) {
        target.snackbarHelper = snackbarHelper;
    }

    public static void setUserHandler(BaseFragment target, NetschedulerHandler userHandler) {
        target.userHandler = userHandler;
    }
}
