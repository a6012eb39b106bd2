/*
 * Sends app messages to the SDK log under one tag. log, logDebug and logDiscount write at verbose
 * level, and every error-named method ends in errorWithTag at error level, with a throwable
 * attached only when one is passed. The check methods log a failed check and then hand their input
 * back, so a call can wrap an expression in place.
 */
package com.dranero.android.tapwiser.util;

import com.dranero.android.sdk.log.SDKLogs;

/**
 * Logs unexpected states and errors through the SDK's log; the checks log instead of throwing.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Object message) {
        SDKLogs.instance.verboseWithTag(TAG, String.valueOf(message));
    }

    public static void logDebug(Object message) {
        SDKLogs.instance.verboseWithTag(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        // No throwable is attached here, so only the message text reaches the log.
        SDKLogs.instance.errorWithTag(TAG, message, null);
    }

    public static void logError(Throwable error) {
        logException(error);
    }

    public static void logException(Throwable error) {
        // The logged message is the throwable's own string form; a null error is written as the
        // text "null".
        SDKLogs.instance.errorWithTag(TAG, String.valueOf(error), error);
    }

    public static void logErrorCode(Object code) {
        logError("Unexpected code: " + code);
    }

    public static void logUnexpectedState(String message) {
        logError("Unexpected state: " + message);
    }

    public static void logDiscount(Object discount) {
        log("Discount: " + discount);
    }

    /**
     * Example: checkNotNull(null) logs "Unexpected state: null value" and still returns null, so
     * callers must handle null themselves.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            logUnexpectedState("null value");
        }
        return value;
    }

    public static boolean checkState(boolean state) {
        if (!state) {
            logUnexpectedState("check failed");
        }
        return state;
    }

    public static <T> T checkValue(T value) {
        return checkNotNull(value);
    }
}
