/*
 * Static setters, each writing one dependency into the matching package-private field of an
 * InitializeAppFragment. They do no checks, so a null argument is stored as is; dataLoader and
 * accountPrefsHelper are then read in the fragment's onResume.
 */
package com.dranero.android.tapwiser.app.initializeApp;

import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class InitializeAppFragmentInjector {

	public static void injectAccountPrefsHelper(
			InitializeAppFragment initializeAppFragment,
			AccountPrefsHelper accountPrefsHelper) {
		initializeAppFragment.accountPrefsHelper = accountPrefsHelper;
	}

	public static void injectAnalyticsTattler(
			InitializeAppFragment initializeAppFragment,
			AnalyticsTattler analyticsTattler) {
		initializeAppFragment.analyticsTattler = analyticsTattler;
	}

	public static void injectDataLoader(
			InitializeAppFragment initializeAppFragment,
			DataLoader dataLoader) {
		initializeAppFragment.dataLoader = dataLoader;
	}

}
