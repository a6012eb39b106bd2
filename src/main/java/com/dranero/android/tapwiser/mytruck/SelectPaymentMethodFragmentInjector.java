/*
 * Static setters that assign the account preferences helper and the truck order handler directly
 * to a SelectPaymentMethodFragment's fields, replacing whatever each field held before.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;

public final class SelectPaymentMethodFragmentInjector {
  public static void injectAccountPrefsHelper(SelectPaymentMethodFragment instance,
      AccountPrefsHelper accountPrefsHelper) {
    instance.accountPrefsHelper = accountPrefsHelper;
  }

  public static void injectTruckDriver(SelectPaymentMethodFragment instance, TruckOrderHandler truckDriver) {
    instance.truckDriver = truckDriver;
  }
}
