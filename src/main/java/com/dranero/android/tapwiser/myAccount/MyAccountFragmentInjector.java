/*
 * Static setters that write each dependency straight into a MyAccountFragment's package-private
 * fields, one setter per field, from within the same package. Each assigns the passed reference as
 * is, with no checks or side effects, so calling a setter again replaces the earlier value. The
 * order of calls does not matter, because the setters touch separate fields.
 */
package com.dranero.android.tapwiser.myAccount;

import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import java.util.Set;

import okhttp3.Interceptor;

public final class MyAccountFragmentInjector {
  public static void setAnalyticsTattler(MyAccountFragment myAccountFragment,
      AnalyticsTattler analyticsTattler) {
    myAccountFragment.analyticsTattler = analyticsTattler;
  }

  public static void setFrameworkNetworkLogInterceptor(MyAccountFragment myAccountFragment,
      NetworkLogInterceptor frameworkNetworkLogInterceptor) {
    myAccountFragment.frameworkNetworkLogInterceptor = frameworkNetworkLogInterceptor;
  }

  public static void setLoggerInPrefsHelper(MyAccountFragment myAccountFragment,
      UserPrefsHelper loggerInPrefsHelper) {
    myAccountFragment.loggerInPrefsHelper = loggerInPrefsHelper;
  }

  /**
   * The set reference itself is stored, not a copy, so later changes to the caller's set show
   * through the field.
   */
  public static void setOkHttp3NetworkInterceptors(MyAccountFragment myAccountFragment,
      Set<Interceptor> okHttp3NetworkInterceptors) {
    myAccountFragment.okHttp3NetworkInterceptors = okHttp3NetworkInterceptors;
  }

  public static void setOrderService(MyAccountFragment myAccountFragment,
      OrderService orderService) {
    myAccountFragment.orderService = orderService;
  }

  /**
   * Sets the RxBus field the fragment uses; a null argument is stored as null.
   */
  public static void setRxBus(MyAccountFragment myAccountFragment, RxBus rxBus) {
    myAccountFragment.rxBus = rxBus;
  }
}
