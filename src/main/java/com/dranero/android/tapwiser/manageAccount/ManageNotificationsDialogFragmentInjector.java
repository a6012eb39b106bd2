/*
 * Static setters that write the dialog's package-private analyticsTattler and loggedInPrefsHelper
 * fields, so code outside the class can supply them; no checks are made.
 */
package com.dranero.android.tapwiser.manageAccount;

import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class ManageNotificationsDialogFragmentInjector {
  public static void setAnalyticsTattler(ManageNotificationsDialogFragment fragment,
      AnalyticsTattler analyticsTattler) {
    fragment.analyticsTattler = analyticsTattler;
  }

  public static void setLoggedInPrefsHelper(ManageNotificationsDialogFragment fragment,
      UserPrefsHelper loggedInPrefsHelper) {
    fragment.loggedInPrefsHelper = loggedInPrefsHelper;
  }
}
