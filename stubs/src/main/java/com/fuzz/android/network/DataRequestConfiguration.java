// Replacement for the com.fuzz network library under the app's own ApiClient (see NetworkClient).
package com.fuzz.android.network;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataRequestConfiguration {

    private final Map<String, String> pending = new LinkedHashMap<>();

    DataRequestConfiguration() {
    }

    public DataRequestConfiguration put(String header, String value) {
        pending.put(header, value);
        return this;
    }

    /** Sets the values put so far as global headers. */
    public void apply() {
        pending.forEach(NetworkClient.getInstance()::addHeader);
        pending.clear();
    }

    public boolean containsHeader(String header) {
        return NetworkClient.getInstance().containsHeader(header);
    }

    public void removeHeader(String header) {
        NetworkClient.getInstance().removeHeader(header);
    }
}
