// Replacement for the com.fuzz network library under the app's own ApiClient (see NetworkClient).
package com.fuzz.android.network;

public final class Request {

    private Request() {
    }

    /** The failure of a request made while the device has no network connection. */
    public static class NoNetworkConnection extends Exception {
        public NoNetworkConnection(String message) {
            super(message);
        }
    }
}
