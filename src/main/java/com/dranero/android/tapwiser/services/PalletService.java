/*
 * Loads pallets from the server. observePallets wraps requestPallets in an Rx Observable and
 * passes the subscriber to a PalletResponseHandler, which serves as the callback. requestPallets
 * takes its path from the browse configuration and attaches country and trace ID parameters. It
 * issues the GET while the application-wide base URL is switched to the microservice base URL.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Pallet;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ListRequest;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

public class PalletService extends ApiRequestHelper implements com.dranero.android.tapwiser.services.contracts.PalletService {
	
	public PalletService(ApiClient apiClient) {
		super(apiClient);
	}

	/**
	 * Each call makes a fresh random UUID for requestTraceId, and country is the current locale's
	 * country code.
	 */
	private Map<String, String> buildRequestParams() {
		Map<String, String> params = new HashMap<>();
		String requestTraceId = UUID.randomUUID().toString();

		params.put("country", LocaleHelper2.getLocale().getCountry());
		params.put("requestTraceId", requestTraceId);

		return params;
	}

	@Override
	public Observable<List<Pallet>> observePallets(final LocalDatabase dataSession) {
		// No request is made for a subscriber that has already unsubscribed when the Observable
		// runs.
		return Observable.create(subscriber -> {
			if (subscriber.isUnsubscribed()) {
				return;
			}
			requestPallets(dataSession, new PalletResponseHandler(PalletService.this, dataSession, subscriber));
		});
	}

	public void requestPallets(LocalDatabase dataSession, final ApiCallback<ArrayList<Pallet>> callback) {
		Map<String, String> params = buildRequestParams();
		// The path comes from remote browse configuration, typed BrowseConfigs there; a config
		// of another type fails here with a ClassCastException.
		String path = FeatureConfigurationHelper.getBrowseConfiguration().getConfigs().getPalletizationPath();
		String url = buildUrl(path);

		// The global base URL is swapped to the microservice URL only for the getWithParams call
		// and put back once that call returns. Any code reading TapApplication's base URL in
		// between sees the swapped value.
		String baseUrl = FeatureConfigurationHelper.getMsBaseApiUrl();
		String originalUrl = TapApplication.getBaseUrl();
		TapApplication.setBaseUrl(baseUrl);

		apiClient.getWithParams(url, new ListRequest<>(Pallet.class, callback, dataSession), Pallet.class, params);

		//Set url back to default value
		TapApplication.setBaseUrl(originalUrl);
	}

}
