// Replacement for the com.fuzz network library under the app's own ApiClient (see NetworkClient).
package com.fuzz.android.network;

public final class NetworkConfig {

    private static final NetworkConfig INSTANCE = new NetworkConfig();

    private volatile String baseUrl;

    public static NetworkConfig getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
