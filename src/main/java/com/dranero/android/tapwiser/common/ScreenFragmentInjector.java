/*
 * Static setters that write the two preference helpers into a ScreenFragment's fields; each call
 * replaces the earlier value.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;

public final class ScreenFragmentInjector {
    public static void injectAccountPrefsHelper(ScreenFragment screenFragment, AccountPrefsHelper accountPrefsHelper) {
        screenFragment.accountPrefsHelper = accountPrefsHelper;
    }

    public static void injectLoggedInPrefsHelper(ScreenFragment screenFragment, UserPrefsHelper loggedInPrefsHelper) {
        screenFragment.loggedInPrefsHelper = loggedInPrefsHelper;
    }
}
