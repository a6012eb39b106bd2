package com.dranero.android.tapwiser.services.api;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.RealmModel;

/**
 * Saves an object response into the local database, then hands the saved object on to the
 * caller's callback. In one transaction: the JSON consumer may change the raw JSON first, the JSON
 * is written (createOrUpdateObjectFromJson) and the result listener gets the saved object.
 *
 * @param <T> the model class of the object
 */
public class ObjectResponseCallback<T> extends ApiCallback<T> {

    /** Gets (and may change) the raw JSON object before it is saved. */
    public interface JSONObjectConsumer {
        void accept(JSONObject json) throws JSONException;
    }

    /** Gets the saved object, inside the transaction. */
    public interface PricingResultListener<T> {
        void onResult(T object);
    }

    private final Class<T> type;
    private final LocalDatabase session;
    private final ApiCallback<T> callback;
    private JSONObjectConsumer jsonConsumer;
    private PricingResultListener<T> resultListener;

    public ObjectResponseCallback(Class<T> type, LocalDatabase session, ApiCallback<T> callback) {
        super(type);
        this.type = type;
        this.session = session;
        this.callback = callback;
    }

    public void setJsonConsumer(JSONObjectConsumer jsonConsumer) {
        this.jsonConsumer = jsonConsumer;
    }

    public void setResultListener(PricingResultListener<T> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onResponse(T result, Throwable error, String message, ApiResponse response) {
        JSONObject json = response == null ? null : response.getJson();
        if (error == null && message == null && json != null && RealmModel.class.isAssignableFrom(type)) {
            try {
                session.beginTransaction();
                if (jsonConsumer != null) {
                    jsonConsumer.accept(json);
                }
                result = (T) session.createOrUpdateObjectFromJson((Class) type, json);
                if (resultListener != null) {
                    resultListener.onResult(result);
                }
                session.commitTransaction();
            } catch (JSONException | RuntimeException e) {
                session.cancelTransaction();
                SDKLogs.instance.errorWithTag("ObjectResponseCallback", "Unable to save the " + type.getSimpleName(), e);
                error = e;
                message = e.getMessage();
                result = null;
            }
        }
        callback.onResponse(result, error, message, response);
    }

    @Override
    public void onTimeout() {
        callback.onTimeout();
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}
