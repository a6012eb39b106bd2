/*
 * Assigns truckDriver and analyticsTattler on the details fragment directly. This depends on both
 * fields being package-private and on this class sharing their package; each setter simply
 * overwrites its field.
 */
package com.dranero.android.tapwiser.ordertracking;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

/**
 * Injection for {@link OrderTrackingDetailsFragment}.
 */
@SuppressWarnings({
    "WeakerAccess"
})
public final class OrderTrackingDetailsFragmentInjector {
  public static void injectTruckDriver(OrderTrackingDetailsFragment instance,
      TruckOrderHandler truckDriver) {
    instance.truckDriver = truckDriver;
  }

  public static void injectAnalyticsTattler(OrderTrackingDetailsFragment instance,
      AnalyticsTattler analyticsTattler) {
    instance.analyticsTattler = analyticsTattler;
  }
}
