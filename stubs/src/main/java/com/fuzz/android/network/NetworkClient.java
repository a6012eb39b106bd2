// Replacement for the com.fuzz network library that the app's own ApiClient sits on: it holds what
// every request carries, the base URL (NetworkConfig) and the global headers (NetworkClient, set
// directly or through DataRequestManager's configuration), and the application context
// (ContextHolder, from NetworkSetup.init). Requests themselves are made by the app's ApiClient.
package com.fuzz.android.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NetworkClient {

    private static final NetworkClient INSTANCE = new NetworkClient();

    private final Map<String, String> headers = Collections.synchronizedMap(new LinkedHashMap<>());

    private NetworkClient() {
    }

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** The global headers, in the order they were first set. */
    public Map<String, String> getHeaders() {
        synchronized (headers) {
            return new LinkedHashMap<>(headers);
        }
    }

    /** Drops every global header (the session ends; ApiClient.clearSession). */
    public void clearHeaders() {
        headers.clear();
    }

    boolean containsHeader(String name) {
        return headers.containsKey(name);
    }

    void removeHeader(String name) {
        headers.remove(name);
    }
}
