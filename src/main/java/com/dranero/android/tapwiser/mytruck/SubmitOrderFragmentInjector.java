/*
 * Static setters that write dependencies straight into a SubmitOrderFragment's fields: the account
 * service, the order-item helper and the truck order handler. Each setter stores its argument and
 * does nothing else, with no null checks.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.services.accounts.AccountService2;

public final class SubmitOrderFragmentInjector {
    public static void setAccountService(SubmitOrderFragment instance, AccountService2 accountService) {
        instance.accountService = accountService;
    }

    public static void setOrderItemHelper(SubmitOrderFragment instance, OrderItemHelper orderItemHelper) {
        instance.orderItemHelper = orderItemHelper;
    }

    public static void setTruckDriver(SubmitOrderFragment instance, TruckOrderHandler truckDriver) {
        instance.truckDriver = truckDriver;
    }
}
