/*
 * Static setters that store dependencies into the package-private fields of a TapApplication;
 * being in the same package is what gives them write access. Each one only assigns the reference,
 * with no null check or other logic. TapApplication reads these fields later in onCreate,
 * setupIdentity and its identity callbacks.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.tapwiser.app.setup.AppSetup;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.common.data.DataManager;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.tracking.AnalyticsTracker;
import com.dranero.android.tapwiser.util.FeatureFlags;

import java.util.Set;

import okhttp3.Interceptor;

public final class TapApplicationInjector {
    public static void setAnalyticsTracker(TapApplication tapApplication, AnalyticsTracker analyticsTracker) {
        tapApplication.analyticsTracker = analyticsTracker;
    }

    public static void setUserAnalytics(TapApplication tapApplication, AnalyticsTattler analyticsTattler) {
        tapApplication.userAnalytics = analyticsTattler;
    }

    public static void setAppCallbacks(TapApplication tapApplication, ApplicationLifecycleHandler applicationLifecycleHandler) {
        tapApplication.appCallbacks = applicationLifecycleHandler;
    }

    /**
     * The AppSetup stored here runs Realm and dependency setup in onCreate.
     */
    public static void setInitializer(TapApplication tapApplication, AppSetup appSetup) {
        tapApplication.initializer = appSetup;
    }

    public static void setFeatureFlags(TapApplication tapApplication, FeatureFlags featureFlags) {
        tapApplication.featureFlags = featureFlags;
    }

    /**
     * This interceptor is merged with the set from setInterceptors each time setupIdentity runs.
     */
    public static void setApiService(TapApplication tapApplication, NetworkLogInterceptor networkLogInterceptor) {
        tapApplication.apiService = networkLogInterceptor;
    }

    public static void setLifecycleCallbacks(TapApplication tapApplication, LocaleUpdateCallbacks localeUpdateCallbacks) {
        tapApplication.lifecycleCallbacks = localeUpdateCallbacks;
    }

    public static void setSharedPreferences(TapApplication tapApplication, UserPrefsHelper userPrefsHelper) {
        tapApplication.sharedPreferences = userPrefsHelper;
    }

    public static void setDataManager(TapApplication tapApplication, DataManager dataManager) {
        tapApplication.dataManager = dataManager;
    }

    /**
     * Must be non-null before setupIdentity runs, because setupIdentity copies the set's contents
     * with addAll.
     */
    public static void setInterceptors(TapApplication tapApplication, Set<Interceptor> set) {
        tapApplication.interceptors = set;
    }

    /**
     * Supplies the stored username and password to buildUserCredentials, and is cleared by the
     * identity library's clear-handler callback.
     */
    public static void setSessionHandler(TapApplication tapApplication, NetschedulerHandler netschedulerHandler) {
        tapApplication.sessionHandler = netschedulerHandler;
    }

    /**
     * Used by the authentication callback to identify the user to analytics.
     */
    public static void setAccountHandler(TapApplication tapApplication, UserHelper userHelper) {
        tapApplication.accountHandler = userHelper;
    }
}
