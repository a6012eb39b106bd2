package com.fuzz.android.network;

import java.io.IOException;

/**
 * Errors of a request that never reached the server.
 */
public final class Request {

    private Request() {
    }

    /** The server could not be reached (no connection, refused, unknown host). */
    public static class NoNetworkConnection extends IOException {
        public NoNetworkConnection(Throwable cause) {
            super(cause == null ? null : cause.getMessage(), cause);
        }
    }
}
