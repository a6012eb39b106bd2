/*
 * Passes breadcrumb messages and customer identifiers on to the SDKLogs logger and keeps no state
 * of its own.
 */
package com.dranero.android.tapwiser.userAnalytics;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.model.User;

/**
 * Breadcrumb logging and customer identifier helpers.
 */
public class BreadCrumbTracker {
    private static final String TAG = "BreadCrumbTracker";

    /**
     * Wraps the message in a new Exception so the error-level log entry carries a stack trace from
     * this call.
     */
    public static void recordBreadcrumb(String logMessage) {
        Exception e = new Exception(logMessage);
        SDKLogs.INSTANCE.errorWithTag(TAG, e.getMessage(), e);
    }


    public static void logUser(User user) {
    }

    /**
     * Both setters share one try block, so if setPocId throws, setUserIdentifier is skipped and
     * only the error is logged.
     */
    public static void setCustomerIdentifier(String posId, String pid) {
        try {
            SDKLogs.INSTANCE.setPocId(posId);
            SDKLogs.INSTANCE.setUserIdentifier(pid);
        } catch (Exception e) {
            com.dranero.android.sdk.log.SDKLogs.INSTANCE.errorWithTag(TAG, "Unable to set customer identifier.", e);
        }
    }

}
