/*
 * Static setters that assign each dependency straight into the matching field of an
 * OrderConfirmationFragment instance, without any checks. Each call overwrites the field with the
 * value passed in, including null, so the fields hold whatever was injected last.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

public final class OrderConfirmationFragmentInjector {
  public static void injectDecimalFormatter(OrderConfirmationFragment instance, DecimalFormatter myDecimalFormatter) {
    instance.myDecimalFormatter = myDecimalFormatter;
  }

  public static void injectNextDeliveryDateObtainer(OrderConfirmationFragment instance,
      NextDeliveryDateObtainer nextDeliveryDateObtainer) {
    instance.nextDeliveryDateObtainer = nextDeliveryDateObtainer;
  }

  public static void injectTruckDriver(OrderConfirmationFragment instance, TruckOrderHandler truckDriver) {
    instance.truckDriver = truckDriver;
  }

  public static void injectUserHandler(OrderConfirmationFragment instance, NetschedulerHandler userHandler) {
    instance.userHandler = userHandler;
  }
}
