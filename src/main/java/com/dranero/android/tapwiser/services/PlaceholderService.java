/*
 * Adds no requests of its own; the constructor only passes the ApiClient to ApiRequestHelper.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.services.api.ApiClient;

public class PlaceholderService extends ApiRequestHelper {
	
	public PlaceholderService(ApiClient apiClient, AccountDeliveryHelper deliveryHelper) {
		super(apiClient);
	}

}
