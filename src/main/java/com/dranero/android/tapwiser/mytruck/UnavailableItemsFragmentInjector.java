/*
 * Static setters that store a product-label helper and a truck order handler directly into an
 * UnavailableItemsFragment's fields, with no checks or other work.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;

public final class UnavailableItemsFragmentInjector {
    public static void setProductHelper(UnavailableItemsFragment instance, ProductLabelHelper productHelper) {
        instance.productHelper = productHelper;
    }

    public static void setTruckDriver(UnavailableItemsFragment instance, TruckOrderHandler truckDriver) {
        instance.truckDriver = truckDriver;
    }
}
