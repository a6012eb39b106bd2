/*
 * Each event goes to both wrapped callbacks, always first before callback. A failure, timeout or
 * finish reaches both of them, and the status code is shared as well as the result.
 */
package com.dranero.android.tapwiser.services.api;

/**
 * Hands a response to two callbacks: the service's own first, then the caller's.
 *
 * @param <T> the parsed result
 */
public class PostResponseCallback<T> extends ApiCallback<T> {

    private final ApiCallback<T> first;
    private final ApiCallback<T> callback;

    public PostResponseCallback(Class<T> type, ApiCallback<T> first, ApiCallback<T> callback) {
        super(type);
        this.first = first;
        this.callback = callback;
    }

    @Override
    public void onResponse(T result, Throwable error, String message, ApiResponse response) {
        // The status code set on this wrapper is copied to both wrapped callbacks before either
        // onResponse runs, so each sees it while handling the result.
        first.setStatusCode(getStatusCode());
        callback.setStatusCode(getStatusCode());
        first.onResponse(result, error, message, response);
        callback.onResponse(result, error, message, response);
    }

    @Override
    public void onTimeout() {
        first.onTimeout();
        callback.onTimeout();
    }

    @Override
    public void onFailure() {
        first.onFailure();
        callback.onFailure();
    }

    @Override
    public void onFinish() {
        first.onFinish();
        callback.onFinish();
    }
}
