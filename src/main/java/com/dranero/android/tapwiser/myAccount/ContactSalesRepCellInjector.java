/*
 * Static setters that write each dependency straight into a ContactSalesRepCell's package-private
 * fields. The class sits in the same package so it can reach them. Each setter overwrites its one
 * field with the argument as passed, null included, and does nothing else.
 */
package com.dranero.android.tapwiser.myAccount;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;

public final class ContactSalesRepCellInjector {
  /**
   * Sets the field declared as AccountPrefsHelper, which setupSalesRepButtons does not read; it
   * uses static calls instead.
   */
  public static void setSharedPreferences(ContactSalesRepCell contactSalesRepCell,
      AccountPrefsHelper sharedPreferences) {
    contactSalesRepCell.sharedPreferences = sharedPreferences;
  }

  public static void setAnalyticsTattler(ContactSalesRepCell contactSalesRepCell,
      AnalyticsTattler analyticsTattler) {
    contactSalesRepCell.analyticsTattler = analyticsTattler;
  }

  public static void setFeatureFlags(ContactSalesRepCell contactSalesRepCell,
      FeatureFlags featureFlags) {
    contactSalesRepCell.featureFlags = featureFlags;
  }

  public static void setSessionHandler(ContactSalesRepCell contactSalesRepCell,
      NetschedulerHandler sessionHandler) {
    contactSalesRepCell.sessionHandler = sessionHandler;
  }
}
