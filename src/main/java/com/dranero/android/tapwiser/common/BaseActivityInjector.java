/*
 * Static setters that each write one collaborator straight into a field of a given BaseActivity,
 * so code outside the activity can supply all its dependencies. Each method touches exactly one
 * field and nothing else, so the order of calls does not matter. A later call for the same field
 * replaces the earlier value, and passing null simply clears that field. The fields have to be
 * visible from this package for these plain assignments to compile.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.analytics.OrderAnalyticsCache;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.regulars.RegularsBuilder;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.util.FeatureFlags;

/**
 * Has only static methods and is final, so it cannot be subclassed and holds no state of its own.
 */
public final class BaseActivityInjector {
    /**
     * Sets the activity's account-level preferences helper.
     */
    public static void injectAccountPrefsHelper(BaseActivity baseActivity, AccountPrefsHelper accountPrefsHelper) {
        baseActivity.accountPrefsHelper = accountPrefsHelper;
    }

    public static void injectAccountService(BaseActivity baseActivity, AccountService2 accountService) {
        baseActivity.accountService = accountService;
    }

    public static void injectAnalyticsTattler(BaseActivity baseActivity, AnalyticsTattler analyticsTattler) {
        baseActivity.analyticsTattler = analyticsTattler;
    }

    public static void injectApi(BaseActivity baseActivity, ApiClient api) {
        baseActivity.api = api;
    }

    public static void injectDiscountHelper(BaseActivity baseActivity, DiscountItemSelector discountHelper) {
        baseActivity.discountHelper = discountHelper;
    }

    public static void injectFeaturesFlags(BaseActivity baseActivity, FeatureFlags featuresFlags) {
        baseActivity.featuresFlags = featuresFlags;
    }

    /**
     * Sets loggedInPrefsHelper from a UserPrefsHelper, the user-level counterpart of the account
     * helper above.
     */
    public static void injectLoggedInPrefsHelper(BaseActivity baseActivity, UserPrefsHelper loggedInPrefsHelper) {
        baseActivity.loggedInPrefsHelper = loggedInPrefsHelper;
    }

    public static void injectNextDeliveryDateObtainer(BaseActivity baseActivity, NextDeliveryDateObtainer nextDeliveryDateObtainer) {
        baseActivity.nextDeliveryDateObtainer = nextDeliveryDateObtainer;
    }

    public static void injectNotificationHelper(BaseActivity baseActivity, NotificationHelper notificationHelper) {
        baseActivity.notificationHelper = notificationHelper;
    }

    public static void injectOrderAnalyticsCache(BaseActivity baseActivity, OrderAnalyticsCache orderAnalyticsCache) {
        baseActivity.orderAnalyticsCache = orderAnalyticsCache;
    }

    public static void injectRegularsBuilder(BaseActivity baseActivity, RegularsBuilder regularsBuilder) {
        baseActivity.regularsBuilder = regularsBuilder;
    }

    /**
     * Stores the given TruckOrderHandler in the activity field named truckDriver.
     */
    public static void injectTruckDriver(BaseActivity baseActivity, TruckOrderHandler truckOrderHandler) {
        baseActivity.truckDriver = truckOrderHandler;
    }

    /**
     * Stores the given NetschedulerHandler in the activity field named userHandler.
     */
    public static void injectUserHandler(BaseActivity baseActivity, NetschedulerHandler netschedulerHandler) {
        baseActivity.userHandler = netschedulerHandler;
    }

    public static void injectUserHelper(BaseActivity baseActivity, UserHelper userHelper) {
        baseActivity.userHelper = userHelper;
    }
}
