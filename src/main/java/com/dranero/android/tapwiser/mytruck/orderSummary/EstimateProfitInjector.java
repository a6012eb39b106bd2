/*
 * Static setters that write each collaborator straight into EstimateProfitFragment's
 * package-private fields. There is one setter per injected field, and each assigns its argument
 * without any checks. binding, adapter and order are set by the fragment itself, so none of these
 * setters touch them.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

/**
 * Assigns the dependencies of an {@link EstimateProfitFragment}.
 */
public final class EstimateProfitInjector {

    public static void setDataReconciler(EstimateProfitFragment estimateProfitFragment, DataReconciler dataReconciler) {
        estimateProfitFragment.dataReconciler = dataReconciler;
    }

    public static void setDecimalFormatter(EstimateProfitFragment estimateProfitFragment, DecimalFormatter decimalFormatter) {
        estimateProfitFragment.decimalFormatter = decimalFormatter;
    }

    public static void setItemHelper(EstimateProfitFragment estimateProfitFragment, ItemHelper itemHelper) {
        estimateProfitFragment.itemHelper = itemHelper;
    }

    public static void setOrderHelper(EstimateProfitFragment estimateProfitFragment, OrderHelper orderHelper) {
        estimateProfitFragment.orderHelper = orderHelper;
    }

    public static void setOrderItemHelper(EstimateProfitFragment estimateProfitFragment, OrderItemHelper orderItemHelper) {
        estimateProfitFragment.orderItemHelper = orderItemHelper;
    }

    /**
     * The field is named truckDriver but holds the TruckOrderHandler that the fragment uses to
     * load orders and compute savings.
     */
    public static void setTruckDriver(EstimateProfitFragment estimateProfitFragment, TruckOrderHandler truckDriver) {
        estimateProfitFragment.truckDriver = truckDriver;
    }
}
