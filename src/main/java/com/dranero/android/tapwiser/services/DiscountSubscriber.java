/*
 * Adapts the discount-list ApiCallback to an Rx Subscriber. A successful reply is emitted once and
 * the stream completes; a timeout or failure ends the stream with onError.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

class DiscountSubscriber extends ApiCallback<ArrayList<Discount>> {

    final Subscriber subscriber;

    DiscountSubscriber(DiscountService discountService, final Subscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    @Override
    public void onTimeout() {
        // The timeout type here differs from BrowseSubscriber's Volley TimeoutError, so code that
        // checks error types must handle both.
        subscriber.onError(new TimeoutException());
    }

    @Override
    public void onResponse(ArrayList<Discount> response, Throwable cancel, String error, ApiResponse origin) {
        if (ApiRequestHelper.bothNull(cancel, error)) {
            subscriber.onNext(response);
            subscriber.onCompleted();
        } else {
            // Either part may be null; for example, an error of "x" with no cancel cause gives a
            // Throwable with message "x" and a null cause.
            Throwable cause = new Throwable(error, cancel);
            subscriber.onError(cause);
        }
    }

}
