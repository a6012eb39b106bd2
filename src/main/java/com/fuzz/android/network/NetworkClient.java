package com.fuzz.android.network;

/**
 * Entry point for session-wide headers; the login sets the access token header here.
 */
public final class NetworkClient {

    private static final NetworkClient INSTANCE = new NetworkClient();

    private NetworkClient() {
    }

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    public void addHeader(String name, String value) {
        DataRequestManager.getConfiguration().addHeader(name, value);
    }
}
