/*
 * Shows or hides one text view for the execution discount disclaimer according to an app config
 * flag, and sets the localized disclaimer text only when it is shown.
 */
package com.dranero.android.tapwiser.mytruck;

import android.view.View;
import android.widget.TextView;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;

class DiscountDisclaimerView {
	private TextView disclaimerView;

	public DiscountDisclaimerView(TextView disclaimerView) {
		this.disclaimerView = disclaimerView;
	}

	public void updateDisclaimerVisibility() {
		if (AppConfig.isEnabled("IS_EXECUTION_DISCOUNT_DISCLAIMER_SUPPORTED")) {
			disclaimerView.setVisibility(View.VISIBLE);
			disclaimerView.setText(ResourceStrings.getString(R.string.myTruck_executionDiscountDisclaimer));
		} else {
			// GONE also removes the view from layout, so it takes no space; any earlier text stays
			// on it.
			disclaimerView.setVisibility(View.GONE);
		}
	}
}
