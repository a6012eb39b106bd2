/*
 * Turns one brand-list ApiCallback result into rx Subscriber events. Success emits the list and
 * then completes. A timeout emits TimeoutException as an error, and any other failure emits the
 * callback's exception.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

//This is for the BrandService
class BrandsResponseCallback extends ApiCallback<ArrayList<Brand>> {
    /**
     * Receives the brand list as onNext followed by onCompleted() on success, or onError on failure.
     */
    final Subscriber subscriber;

    BrandsResponseCallback(BrandService brandService, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onTimeout() {
        this.subscriber.onError(new TimeoutException());
    }

    @Override
    public void onResult(ArrayList<Brand> result, Throwable exception, String responseMessage, ApiResponse response) {
        // Failure means a non-null exception or message. onError receives the exception as given,
        // even when only the message was set.
        if (ApiRequestHelper.bothNull(exception, responseMessage)) {
            this.subscriber.onNext(result);
            this.subscriber.onCompleted();
        } else {
            this.subscriber.onError(exception);
        }
    }
}
