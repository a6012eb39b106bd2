package com.dranero.android.tapwiser.services.api;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;

import org.json.JSONArray;

import java.util.ArrayList;

import io.realm.RealmModel;

/**
 * Saves a list response into the local database, then hands the list on to the caller's callback.
 * In one transaction: the array consumer and the persist callback see the raw JSON array first
 * (to sanitize it or clear old records); the array is then written (createOrUpdateAllFromJson), or,
 * when a post processor is set, the post processor saves the parsed list itself; the list listener
 * runs last. A failed response goes straight to the callback.
 *
 * @param <T> the model class of the list
 */
public class ListRequest<T> extends ApiCallback<ArrayList<T>> {

    /** Gets the raw JSON array before it is saved. */
    public interface ArrayConsumer {
        void accept(JSONArray array);
    }

    /** Saves the parsed list in place of the default save. */
    public interface PostProcessor<T> {
        void process(ArrayList<T> data);
    }

    /** Gets the list once it is saved, inside the transaction. */
    public interface ListListener<T> {
        void onResult(ArrayList<T> result);
    }

    private final Class<T> type;
    private final ApiCallback<? super ArrayList<T>> callback;
    private final LocalDatabase session;
    private ArrayConsumer arrayConsumer;
    private ArrayConsumer persistCallback;
    private PostProcessor<T> postProcessor;
    private ListListener<T> listListener;

    public ListRequest(Class<T> type, ApiCallback<? super ArrayList<T>> callback, LocalDatabase session) {
        super(type);
        this.type = type;
        this.callback = callback;
        this.session = session;
    }

    public void setArrayConsumer(ArrayConsumer arrayConsumer) {
        this.arrayConsumer = arrayConsumer;
    }

    public void setPersistCallback(ArrayConsumer persistCallback) {
        this.persistCallback = persistCallback;
    }

    public void setPostProcessor(PostProcessor<T> postProcessor) {
        this.postProcessor = postProcessor;
    }

    public void setListListener(ListListener<T> listListener) {
        this.listListener = listListener;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onResponse(ArrayList<T> result, Throwable error, String message, ApiResponse response) {
        JSONArray array = response == null ? null : response.getJsonArray();
        if (error == null && message == null && array != null) {
            try {
                session.beginTransaction();
                if (arrayConsumer != null) {
                    arrayConsumer.accept(array);
                }
                if (persistCallback != null) {
                    persistCallback.accept(array);
                }
                if (postProcessor != null) {
                    postProcessor.process(result);
                } else if (RealmModel.class.isAssignableFrom(type)) {
                    session.createOrUpdateAllFromJson((Class) type, array);
                }
                if (listListener != null) {
                    listListener.onResult(result);
                }
                session.commitTransaction();
            } catch (RuntimeException e) {
                session.cancelTransaction();
                SDKLogs.instance.errorWithTag("ListRequest", "Unable to save the list of " + type.getSimpleName(), e);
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
