/*
 * Callbacks the startup presenter uses to report the load outcome: required or suggested upgrade,
 * completion, or error.
 */
package com.dranero.android.tapwiser.app.initializeApp;

import com.dranero.android.tapwiser.common.AppError;

public interface InitializeAppView {
	void displayAppUpgradeRequired();
	void displayAppUpgradeSuggested();
	void displayDataLoadingComplete();
	void displayDataLoadingError(AppError error);
}
