/*
 * Sets truckDriver on the fragment directly. This works because the field is package-private and
 * this class shares its package.
 */
package com.dranero.android.tapwiser.ordertracking;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;

/**
 * Injection for {@link OrderTrackingCancellationFinishFragment}.
 */
@SuppressWarnings({
    "WeakerAccess"
})
public final class OrderTrackingCancellationFinishFragmentInjector {
  public static void injectTruckDriver(OrderTrackingCancellationFinishFragment instance,
      TruckOrderHandler truckDriver) {
    instance.truckDriver = truckDriver;
  }
}
