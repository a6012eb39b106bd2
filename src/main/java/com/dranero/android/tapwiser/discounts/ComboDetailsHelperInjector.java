/*
 * Assigns ComboDetailsHelper's three protected dependencies from outside, one static setter per
 * field; as same-package code it writes the fields directly.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;

public final class ComboDetailsHelperInjector {
    public static void setAnalytics(ComboDetailsHelper comboDetailsHelper, AnalyticsTattler analyticsTattler) {
        comboDetailsHelper.analyticsTattler = analyticsTattler;
    }

    public static void setSessionHelper(ComboDetailsHelper comboDetailsHelper, FeatureFlags featureFlags) {
        // A FeatureFlags instance is stored in the field named sessionHelper.
        comboDetailsHelper.sessionHelper = featureFlags;
    }

    public static void setTruckDriver(ComboDetailsHelper comboDetailsHelper, TruckOrderHandler truckOrderHandler) {
        comboDetailsHelper.truckDriver = truckOrderHandler;
    }
}
