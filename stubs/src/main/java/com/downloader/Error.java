package com.downloader;

/** Stand-in for PRDownloader's download error. */
public class Error {
    private final boolean connectionError;
    private final boolean serverError;
    private final String serverErrorMessage;

    public Error(boolean connectionError, boolean serverError, String serverErrorMessage) {
        this.connectionError = connectionError;
        this.serverError = serverError;
        this.serverErrorMessage = serverErrorMessage;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
