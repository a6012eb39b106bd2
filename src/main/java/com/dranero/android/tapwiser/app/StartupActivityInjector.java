/*
 * Static setters that assign each dependency straight into a field of BaseStartupActivity, one
 * field per method. No method checks for null or calls anything on the value, so the activity
 * holds exactly what the caller passes, and its fields must stay reachable from this package.
 * Several setters store under a field name that differs from the value's type.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.handlers.ApplicationStateManager;
import com.dranero.android.tapwiser.handlers.FetchTimestampStore;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.push.DeepLinkHandler;
import com.dranero.android.tapwiser.services.RatingApi;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.util.FeatureFlags;

public final class StartupActivityInjector {
    
    /**
     * Stores the AccountService2 under accountService.
     */
    public static void setAccountService(final BaseStartupActivity instance, final AccountService2 accountService) {
        instance.accountService = accountService;
    }
    
    public static void setApplicationStateManager(final BaseStartupActivity instance, final ApplicationStateManager applicationStateManager) {
        instance.applicationStateManager = applicationStateManager;
    }
    
    /**
     * Stores the FetchTimestampStore under the cacheManager field.
     */
    public static void setCacheManager(final BaseStartupActivity instance, final FetchTimestampStore cacheManager) {
        instance.cacheManager = cacheManager;
    }
    
    /**
     * Stores the DeepLinkHandler under deepLinkCoordinator.
     */
    public static void setDeepLinkCoordinator(final BaseStartupActivity instance, final DeepLinkHandler deepLinkCoordinator) {
        instance.deepLinkCoordinator = deepLinkCoordinator;
    }
    
    /**
     * Stores the DiscountItemSelector under discountHelper.
     */
    public static void setDiscountHelper(final BaseStartupActivity instance, final DiscountItemSelector discountHelper) {
        instance.discountHelper = discountHelper;
    }
    
    /**
     * The field is spelled featuresFlags and holds a FeatureFlags.
     */
    public static void setFeaturesFlags(final BaseStartupActivity instance, final FeatureFlags featuresFlags) {
        instance.featuresFlags = featuresFlags;
    }
    
    public static void setFrameworkNetworkLogInterceptor(final BaseStartupActivity instance, final NetworkLogInterceptor frameworkNetworkLogInterceptor) {
        instance.frameworkNetworkLogInterceptor = frameworkNetworkLogInterceptor;
    }
    
    /**
     * Stores the UserPrefsHelper under loggedInPrefsHelper.
     */
    public static void setLoggedInPrefsHelper(final BaseStartupActivity instance, final UserPrefsHelper loggedInPrefsHelper) {
        instance.loggedInPrefsHelper = loggedInPrefsHelper;
    }
    
    public static void setNextDeliveryDateObtainer(final BaseStartupActivity instance, final NextDeliveryDateObtainer nextDeliveryDateObtainer) {
        instance.nextDeliveryDateObtainer = nextDeliveryDateObtainer;
    }
    
    public static void setNotificationHelper(final BaseStartupActivity instance, final NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }
    
    public static void setOrderService(final BaseStartupActivity instance, final OrderService orderService) {
        instance.orderService = orderService;
    }
    
    /**
     * Stores the RatingApi under ratingsService.
     */
    public static void setRatingsService(final BaseStartupActivity instance, final RatingApi ratingsService) {
        instance.ratingsService = ratingsService;
    }
    
    /**
     * Stores the TruckOrderHandler under truckDriver.
     */
    public static void setTruckDriver(final BaseStartupActivity instance, final TruckOrderHandler truckDriver) {
        instance.truckDriver = truckDriver;
    }
}
