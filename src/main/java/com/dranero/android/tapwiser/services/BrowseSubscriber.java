/*
 * Adapts the browse ApiCallback to an Rx Subscriber. A successful reply is emitted once and the
 * stream completes; a timeout or a failed reply ends the stream with onError.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.respones.BrowseResponse;
import com.android.volley.TimeoutError;

import rx.Subscriber;

class BrowseSubscriber extends ApiCallback<BrowseResponse> {

    final Subscriber subscriber;

    BrowseSubscriber(BrowseService browseService, final Subscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    @Override
    public void onTimeout() {
        // Volley's TimeoutError is used here, whereas DiscountSubscriber signals a timeout with
        // java.util.concurrent.TimeoutException.
        subscriber.onError(new TimeoutError());
    }

    @Override
    public void onResponse(BrowseResponse response, Throwable cancel, String error, ApiResponse
            origin) {
        // A reply counts as success only when there is neither a cancel cause nor an error
        // message.
        if (ApiRequestHelper.bothNull(cancel, error)) {
            subscriber.onNext(response);
            subscriber.onCompleted();
        } else {
            // A failure reaches the subscriber as its error, so its screen can tell the user.
            SDKLogs.instance.error("getBrowseData", cancel, error);
            // The cancel cause is preferred. Otherwise the message is wrapped, so an error of
            // "500" arrives as RuntimeException("500").
            subscriber.onError(cancel != null ? cancel : new RuntimeException(error));
        }
    }
}
