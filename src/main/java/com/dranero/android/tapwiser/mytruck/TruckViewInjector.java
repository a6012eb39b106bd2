/*
 * Static setters that write each TruckView dependency straight into its package-private field,
 * doing nothing else. TruckView requests injection through the app component at the start of init
 * and calls updateBadge right after, which reads truckDriver and, with the price badge on,
 * preferences, so those must be set by then.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.DeliveryWindowHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

public final class TruckViewInjector {
    public static void setAnalytics(TruckView instance, AnalyticsTattler analytics) {
        instance.analytics = analytics;
    }

    public static void setFeatureFlags(TruckView instance, FeatureFlags featureFlags) {
        instance.featureFlags = featureFlags;
    }

    public static void setItemHelper(TruckView instance, ItemHelper itemHelper) {
        instance.itemHelper = itemHelper;
    }

    public static void setPreferences(TruckView instance, DecimalFormatter preferences) {
        instance.preferences = preferences;
    }

    public static void setWindowHelper(TruckView instance, DeliveryWindowHelper windowHelper) {
        instance.windowHelper = windowHelper;
    }

    public static void setTruckDriver(TruckView instance, TruckOrderHandler truckDriver) {
        instance.truckDriver = truckDriver;
    }
}
