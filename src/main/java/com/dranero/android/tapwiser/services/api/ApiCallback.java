package com.dranero.android.tapwiser.services.api;

import androidx.fragment.app.Fragment;

/**
 * Receives the outcome of one {@link ApiClient} request on the main thread. A callback overrides
 * onResponse or onResult (each reaches the other when only one is overridden); a result is a
 * success when both the error and the message are null (a refused request's message is its body,
 * as the server sent it). A request that never reached the server
 * goes to onFailure, then onError, then onResponse with a {@code Request.NoNetworkConnection}; a
 * time-out goes to onTimeout; onFinish closes every request. A callback made for a fragment gets
 * nothing once the fragment is no longer added.
 *
 * @param <T> the parsed result
 */
public abstract class ApiCallback<T> {

    private final Class<?> type;
    private final Fragment owner;
    private int statusCode;
    private boolean dispatching;
    private Throwable failure;

    public ApiCallback() {
        this((Class<?>) null);
    }

    /** @param type what the body is parsed into when the request names no type of its own */
    public ApiCallback(Class<?> type) {
        this.type = type;
        this.owner = null;
    }

    /** @param owner the fragment that shows the outcome */
    public ApiCallback(Fragment owner) {
        this.type = null;
        this.owner = owner;
    }

    /** The fragment the callback was made for, or null. */
    public Fragment getCaller() {
        return owner;
    }

    boolean isActive() {
        return owner == null || owner.isAdded();
    }

    public Class<?> getType() {
        return type;
    }

    /** The HTTP status of the response (0 before one arrived). */
    public int getStatusCode() {
        return statusCode;
    }

    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    void setFailure(Throwable failure) {
        this.failure = failure;
    }

    public void onResponse(T result, Throwable error, String message, ApiResponse response) {
        if (!dispatching) {
            dispatching = true;
            try {
                onResult(result, error, message, response);
            } finally {
                dispatching = false;
            }
        }
    }

    public void onResult(T result, Throwable error, String message, ApiResponse response) {
        if (!dispatching) {
            dispatching = true;
            try {
                onResponse(result, error, message, response);
            } finally {
                dispatching = false;
            }
        }
    }

    public void onTimeout() {
    }

    public void onFailure() {
        onError();
    }

    public void onError() {
        onResponse(null, failure, failure == null ? null : failure.getMessage(), null);
    }

    /** A success without a body. */
    public void onEmptyResponse() {
        onResponse(null, null, null, null);
    }

    public void onFinish() {
    }
}
