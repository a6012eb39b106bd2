// Replacement for PRDownloader's download error (see PRDownloader): a server answer of 400 or more,
// or a connection or file failure.
package com.downloader;

public class Error {

    private final boolean serverError;
    private final boolean connectionError;
    private final int responseCode;
    private final Exception connectionException;

    Error(boolean serverError, boolean connectionError, int responseCode, Exception connectionException) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.responseCode = responseCode;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    @Override
    public String toString() {
        return serverError ? "HTTP " + responseCode : "Connection error: " + connectionException;
    }
}
