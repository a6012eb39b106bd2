/*
 * Fetches a Pricing from the truck path, passing the caller's callback straight to the GET without
 * a request wrapper.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.contracts.PricingService2;
import com.dranero.android.tapwiser.util.ErrorLogger;

public class TruckPricingService extends ApiRequestHelper implements PricingService2 {

	public TruckPricingService(ApiClient apiClient) {
		super(apiClient);
	}

	private String truckPath() {
		return buildUrl("truck");
	}

	@Override
	public void fetchPricing(ApiCallback<Pricing> callback) {
		// The IS_TRUCK_BACKED_UP_ONLINE flag is checked through ErrorLogger.checkState before the
		// request is made.
		ErrorLogger.checkState(AppConfig.isEnabled("IS_TRUCK_BACKED_UP_ONLINE"));
        String truckPath = truckPath();

        apiClient.get(truckPath, callback, Pricing.class, false);
	}
}
