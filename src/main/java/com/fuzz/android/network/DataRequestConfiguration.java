package com.fuzz.android.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values sent with every request: headers, and the session's query parameters (custID,
 * wholesalerID, regionID) that {@link #put} stages and {@link #apply} makes current.
 */
public final class DataRequestConfiguration {

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> pending = new LinkedHashMap<>();
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public synchronized DataRequestConfiguration put(String key, String value) {
        pending.put(key, value);
        return this;
    }

    public synchronized void apply() {
        parameters.putAll(pending);
        pending.clear();
    }

    public synchronized Map<String, String> getParameters() {
        return new LinkedHashMap<>(parameters);
    }

    public synchronized void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public synchronized boolean containsHeader(String name) {
        return headers.containsKey(name);
    }

    public synchronized void removeHeader(String name) {
        headers.remove(name);
    }

    public synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }

    /** Drops the session's headers and parameters (log out). */
    public synchronized void clear() {
        headers.clear();
        pending.clear();
        parameters.clear();
    }
}
