// Replacement for the com.fuzz network library under the app's own ApiClient (see NetworkClient).
package com.fuzz.android.network;

public final class DataRequestManager {

    private DataRequestManager() {
    }

    /** A configuration to change the global headers: put() values, then apply() them. */
    public static DataRequestConfiguration getConfiguration() {
        return new DataRequestConfiguration();
    }
}
