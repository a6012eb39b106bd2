/*
 * Provides static setters that write the fragment's orderHelper and truckDriver fields directly,
 * letting code outside the fragment supply these dependencies.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;

public final class OrderSummaryFragmentInjector {

    public static void setOrderHelper(OrderSummaryFragment orderSummaryFragment, OrderHelper orderHelper) {
        orderSummaryFragment.orderHelper = orderHelper;
    }

    public static void setTruckDriver(OrderSummaryFragment orderSummaryFragment, TruckOrderHandler truckDriver) {
        orderSummaryFragment.truckDriver = truckDriver;
    }

}
