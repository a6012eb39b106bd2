/*
 * Static helpers that record startup and session problems as custom events under one event type in
 * the monitoring agent. User events resolve the user id and then share trackEvent, which copies
 * the caller's details and adds the id when it is present. trackSessionExpired gathers a tag, the
 * response body, the exception message and, for unauthenticated errors, the request URL, and
 * catches its own failures so tracking never throws into the caller.
 */
package com.dranero.android.tapwiser.analytics;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.sdk.network.NetworkUnauthenticatedException;
import com.dranero.android.tapwiser.model.User;
import com.android.volley.NetworkResponse;
import com.newrelic.agent.android.NewRelic;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StartupEventTracker {
    /**
     * Event type shared by every event recorded here; each method varies only the event name and
     * attributes.
     */
    private static final String STARTUP_TRACK_EVENT = "MobileStartupTrack";
    private StartupEventTracker() {

    }

    /**
     * Decodes the raw response bytes as UTF-8; a failure is logged as a warning and the attribute
     * is left out rather than thrown.
     */
    private static void putResponseBody(NetworkResponse error, Map<String, Object> attrs) {
        try {
            attrs.put("body", new String(error.data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            SDKLogs.INSTANCE.warn(StartupEventTracker.class.getSimpleName(), e);
        }
    }

    public static void trackFirebaseFetchError(Exception e) {
        Map<String, Object> attr = new HashMap<>();
        attr.put("error_message", e.getMessage());
        NewRelic.recordCustomEvent(STARTUP_TRACK_EVENT, "FirebaseFetchError", attr);
    }

    public static void trackFirebaseFetchFail() {
        NewRelic.recordCustomEvent(STARTUP_TRACK_EVENT, "FirebaseFetchFail", null);
    }

    /**
     * A null user or null id becomes an empty string, which trackEvent then treats as no id and
     * omits.
     */
    public static void trackUserEvent(User user, String eventName, Map<String, String> details) {
        String userId = "";
        if (user != null) {
            userId = user.getUserID() == null ? "" : user.getUserID();
        }
        trackEvent(userId, eventName, details);
    }

    /**
     * The caller's map is copied into a new one, so it is not modified, and a b2c_id key already
     * in it is overwritten when an id is given.
     */
    public static void trackEvent(String b2cId, String eventName, Map<String, String> details) {
        Map<String, Object> eventDetails = new HashMap<>();
        if (details != null) {
            eventDetails.putAll(details);
        }
        if (b2cId != null && !b2cId.isEmpty()) {
            eventDetails.put("b2c_id", b2cId);
        }
        NewRelic.recordCustomEvent(STARTUP_TRACK_EVENT, eventName, eventDetails);
    }

    public static void trackMsalRetryPolicyFailed() {
        NewRelic.recordCustomEvent(STARTUP_TRACK_EVENT, "trackMsalStartupRetryPolicyFailed", null);
    }

    /**
     * Everything sits in one try so a failure while building or sending the event is logged under
     * the caller's tag instead of propagating.
     */
    public static void trackSessionExpired(String tag, Exception ex, NetworkResponse error) {
        try {
            Map<String, Object> attr = new HashMap<>();
            attr.put("tag", tag);
            // Both the response and its data are checked so putResponseBody never receives null
            // bytes.
            if (error != null && error.data != null) {
                putResponseBody(error, attr);
            }
            if (ex != null) {
                attr.put("exception", ex.getLocalizedMessage());
                // Only this exception type carries a request URL, so other exceptions record just
                // their message.
                if (ex instanceof NetworkUnauthenticatedException) {
                    attr.put("url", ((NetworkUnauthenticatedException) ex).getUrl());
                }
            }
            NewRelic.recordCustomEvent(STARTUP_TRACK_EVENT, "Session Expired", attr);
        } catch (Exception e) {
            SDKLogs.INSTANCE.error(tag, e);
        }
    }
}
