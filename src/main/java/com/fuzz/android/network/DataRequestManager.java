package com.fuzz.android.network;

/**
 * Holds the one request configuration that the app's requests share.
 */
public final class DataRequestManager {

    private static final DataRequestConfiguration CONFIGURATION = new DataRequestConfiguration();

    private DataRequestManager() {
    }

    public static DataRequestConfiguration getConfiguration() {
        return CONFIGURATION;
    }
}
