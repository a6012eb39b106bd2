/*
 * Bridges a pallet list request to an rx Subscriber, and stores the pallets in the local database
 * on success. When errors and the response string are both null, it opens a transaction on the
 * session, creates Pallet records from the "items" array of the raw response JSON, and commits. It
 * then emits the parsed list and completes. A timeout becomes
 * java.util.concurrent.TimeoutException, not the Volley error used by the other handlers.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Pallet;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class PalletResponseHandler extends ApiCallback<ArrayList<Pallet>> {

    final Subscriber<? super List<Pallet>> subscriber;
    /**
     * This is the session that receives the pallet records, inside its own transaction for each
     * response.
     */
    final LocalDatabase dataSession;

    PalletResponseHandler(PalletService palletService, LocalDatabase session, Subscriber<? super List<Pallet>> subscriber) {
        this.dataSession = session;
        this.subscriber = subscriber;
    }

    @Override
    public void onTimeout() {
        subscriber.onError(new TimeoutException());
    }

    @Override
    public void onResponse(ArrayList<Pallet> responseObject, Throwable errors, String responseString, ApiResponse request) {
        if (ApiRequestHelper.bothNull(errors, responseString)) {
            // The transaction is opened before parsing and committed after it. A JSONException
            // only prints a stack trace, so the commit still runs with whatever records were
            // created.
            dataSession.beginTransaction();
            try {
                JSONObject data = request.getJsonObject();
                // The records are built from the raw "items" array, not from the already parsed
                // responseObject that is emitted below.
                JSONArray pallets = data.getJSONArray("items");
                this.dataSession.createAllFromJson(Pallet.class, pallets);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataSession.commitTransaction();
            // The emit happens after the commit, so subscribers run after the pallets are stored.
            subscriber.onNext(responseObject);
            subscriber.onCompleted();
        } else {
            subscriber.onError(errors);
        }
    }
}
