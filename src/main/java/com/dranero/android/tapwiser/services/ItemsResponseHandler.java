/*
 * Turns an ApiCallback result for an item list into rx Subscriber events for
 * ApiItemService.observeItems. A timeout becomes a Volley TimeoutError. A response with no error
 * and no response string emits the list and completes. Any other response fails with a Throwable
 * whose message is the response string and whose cause is the error.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.android.volley.TimeoutError;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class ItemsResponseHandler extends ApiCallback<ArrayList<Item>> {

    final Subscriber<? super List<Item>> subscriber;

    ItemsResponseHandler(ApiItemService apiItemService, Subscriber<? super List<Item>> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onTimeout() {
        subscriber.onError(new TimeoutError());
    }

    @Override
    public void onResponse(ArrayList<Item> responseObject, Throwable errors, String responseString, ApiResponse request) {
        // Success requires both errors and responseString to be null, as tested by
        // ApiRequestHelper.bothNull.
        if (ApiRequestHelper.bothNull(errors, responseString)) {
            subscriber.onNext(responseObject);
            subscriber.onCompleted();
        } else {
            // Either part may be null here; the message or the cause is then null.
            Throwable throwable = new Throwable(responseString, errors);
            subscriber.onError(throwable);
        }
    }
}
