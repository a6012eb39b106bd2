/*
 * Static setters that write an analytics tattler and a truck order handler directly into a
 * SelectDealAmountFragment's fields, overwriting any previous value.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class SelectDealAmountFragmentInjector {
  public static void injectAnalyticsTattler(SelectDealAmountFragment instance, AnalyticsTattler analyticsTattler) {
    instance.analyticsTattler = analyticsTattler;
  }

  public static void injectTruckDriver(SelectDealAmountFragment instance, TruckOrderHandler truckDriver) {
    instance.truckDriver = truckDriver;
  }
}
