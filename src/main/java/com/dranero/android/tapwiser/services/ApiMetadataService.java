package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.MetadataService;
import com.dranero.android.tapwiser.services.respones.MetadataResponse;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import java.util.Locale;

import rx.Observable;

public class ApiMetadataService extends ApiRequestHelper implements MetadataService {
    public ApiMetadataService(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public Observable<MetadataResponse> observeMetadata(final String deviceToken) {
        // Any exception thrown while building or starting the request is passed to onError instead
        // of escaping the subscription.
        return Observable.create(subscriber -> {
            try {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                ApiCallback<MetadataResponse> callback = new MetadataResponseHandler(ApiMetadataService.this, subscriber);
                fetchMetadata(deviceToken, callback);

            } catch (Exception ex) {
                subscriber.onError(ex);
            }
        });
    }

    /**
     * Adds territory from the app locale's country, language from the device default locale's
     * display name, and region from the device token, in that order.
     */
    public void fetchMetadata(String deviceToken, final ApiCallback<MetadataResponse> callback) {
        String metadataUrl = buildUrl("metadata");
        metadataUrl = appendParam(metadataUrl, "territory", LocaleHelper2.getLocale().getCountry());
        metadataUrl = appendParam(metadataUrl, "language", Locale.getDefault().getDisplayLanguage());
        metadataUrl = appendParam(metadataUrl, "region", deviceToken);

        // Pure pass-through wrapper; timeouts and responses are forwarded unchanged to the
        // caller's callback.
        ApiCallback<MetadataResponse> innerCallback = new ApiCallback<MetadataResponse>(MetadataResponse.class) {
            @Override
            public void onTimeout() {
                callback.onTimeout();
            }

            @Override
            public void onResponse(MetadataResponse responseObject, Throwable errors,
                                   String responseString, ApiResponse request) {
                callback.onResponse(responseObject, errors, responseString, request);
            }
        };

        apiClient.get(metadataUrl, innerCallback);
    }
}
