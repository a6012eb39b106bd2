/*
 * Turns the ApiCallback result of a metadata request into rx Subscriber events for
 * ApiMetadataService.observeMetadata. A timeout becomes a Volley TimeoutError. A result is emitted
 * and completed only when errors and the response string are both null. Otherwise the error object
 * is passed straight to onError, without being wrapped.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.respones.MetadataResponse;
import com.android.volley.TimeoutError;

import rx.Subscriber;

class MetadataResponseHandler extends com.dranero.android.tapwiser.services.api.ApiCallback<com.dranero.android.tapwiser.services.respones.MetadataResponse> {

	final Subscriber<? super MetadataResponse> subscriber;

	MetadataResponseHandler(ApiMetadataService apiMetadataService, Subscriber<? super MetadataResponse> subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onTimeout() {
		subscriber.onError(new TimeoutError());
	}

	@Override
	public void onResponse(MetadataResponse responseObject, Throwable errors, String responseString, ApiResponse request) {
		if (ApiRequestHelper.bothNull(errors, responseString)) {
			subscriber.onNext(responseObject);
			subscriber.onCompleted();
		} else {
			subscriber.onError(errors);
		}
	}
}
