/*
 * Sets a TruckOrderHandler's tapHelper field to a given FeatureFlags instance.
 */
package com.dranero.android.tapwiser.handlers;

import com.dranero.android.tapwiser.util.FeatureFlags;

public final class HelperBinder {
    public static void setHelper(TruckOrderHandler handler, FeatureFlags helper) {
        handler.tapHelper = helper;
    }
}
