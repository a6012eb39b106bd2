/*
 * Static setters that each write one dependency straight into a field of a BaseAnalyticsFragment.
 * The fields are assigned directly, so they must be reachable from this package, and each setter
 * overwrites whatever the field held before. Nothing here checks for null or enforces an order of
 * calls.
 */
package com.dranero.android.tapwiser.analytics;

import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

public final class BaseAnalyticsFragmentInjector {
  public static void injectDataSifter(BaseAnalyticsFragment target, DataSifter value) {
    target.dataSifter = value;
  }

  public static void injectItemHelper(BaseAnalyticsFragment target, ItemHelper value) {
    target.itemHelper = value;
  }

  public static void injectDecimalFormatter(BaseAnalyticsFragment target, DecimalFormatter value) {
    // The target field is named myDecimalFormatter, unlike the setter's name, so renaming either
    // side must keep this assignment in step.
    target.myDecimalFormatter = value;
  }

  public static void injectOrderAnalyticsCache(BaseAnalyticsFragment target,
      OrderAnalyticsCache value) {
    target.orderAnalyticsCache = value;
  }

  public static void injectOrderHelper(BaseAnalyticsFragment target, OrderHelper value) {
    target.orderHelper = value;
  }

  public static void injectOrderItemHelper(BaseAnalyticsFragment target, OrderItemHelper value) {
    target.orderItemHelper = value;
  }

  public static void injectOrderService(BaseAnalyticsFragment target, OrderService value) {
    target.orderService = value;
  }
}
