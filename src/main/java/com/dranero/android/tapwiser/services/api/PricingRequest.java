package com.dranero.android.tapwiser.services.api;

import com.dranero.android.tapwiser.common.JsonSanitizer;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Pricing;

/**
 * The pricing call's callback: saves the returned Pricing like any object response (the JSON
 * preprocessor fills in what the response lacks first), marking the truck as priced first
 * (TruckOrderHandler.onTruckPriced).
 */
public class PricingRequest extends ObjectResponseCallback<Pricing> {

    private final TruckOrderHandler truckOrderHandler;

    public PricingRequest(Class<Pricing> type, LocalDatabase session, ApiCallback<Pricing> callback,
                          TruckOrderHandler truckOrderHandler) {
        super(type, session, callback);
        this.truckOrderHandler = truckOrderHandler;
    }

    /** The server's string arrays (a free-good selection's "skus") are stored as RealmString lists: JsonSanitizer wraps them first. */
    public void setJsonPreprocessor(JSONObjectConsumer preprocessor) {
        setJsonConsumer(json -> preprocessor.accept(JsonSanitizer.map(json)));
    }

    @Override
    public void onResponse(Pricing result, Throwable error, String message, ApiResponse response) {
        if (error == null && message == null) {
            truckOrderHandler.onTruckPriced();
        }
        super.onResponse(result, error, message, response);
    }
}
