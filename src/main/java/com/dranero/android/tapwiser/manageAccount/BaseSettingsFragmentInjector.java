/*
 * Provides one static setter per package-private dependency of BaseSettingsFragment, writing the
 * field directly so code outside the class can supply it. The setters make no checks, and a null
 * argument leaves that field null. userHandler and notificationHelper must be set before onStart,
 * because configureUi uses both through updateOrderDeadline and configureValidateEmailCell.
 */
package com.dranero.android.tapwiser.manageAccount;

import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.notifications.Notifier;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.util.FeatureFlags;

public final class BaseSettingsFragmentInjector {
  public static void setAccountService(BaseSettingsFragment fragment, AccountService2 accountService) {
    fragment.accountService = accountService;
  }

  public static void setFeaturesFlags(BaseSettingsFragment fragment, FeatureFlags featuresFlags) {
    fragment.featuresFlags = featuresFlags;
  }

  public static void setNotificationHelper(BaseSettingsFragment fragment, NotificationHelper notificationHelper) {
    fragment.notificationHelper = notificationHelper;
  }

  public static void setNotifier(BaseSettingsFragment fragment, Notifier notifier) {
    fragment.notifier = notifier;
  }

  public static void setUserHandler(BaseSettingsFragment fragment, NetschedulerHandler userHandler) {
    fragment.userHandler = userHandler;
  }

  public static void setUserHelper(BaseSettingsFragment fragment, UserHelper userHelper) {
    fragment.userHelper = userHelper;
  }
}
