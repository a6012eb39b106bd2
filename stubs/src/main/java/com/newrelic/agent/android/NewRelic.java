// Stand-in for the New Relic agent (com.newrelic.agent.android): records calls, sends nothing.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the agent, which applies them, this stub ignores the withDefaultInteractions,
 * withLoggingEnabled and withLogLevel settings: each just returns the same builder.
 */
public final class NewRelic {

    /** Each call that reached the agent, e.g. "recordCustomEvent MobileCustomTrack name", newest last. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, Object> attributes = Collections.synchronizedMap(new LinkedHashMap<>());

    private NewRelic() {
    }

    public static NewRelic withApplicationToken(String token) {
        calls.add("withApplicationToken");
        return new NewRelic();
    }

    public NewRelic withDefaultInteractions(boolean enabled) {
        return this;
    }

    public NewRelic withLoggingEnabled(boolean enabled) {
        return this;
    }

    public NewRelic withLogLevel(int level) {
        return this;
    }

    public void start(Context context) {
        calls.add("start");
    }

    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, ?> eventAttributes) {
        calls.add("recordCustomEvent " + eventType + " " + eventName + " "
                + (eventAttributes == null ? "{}" : new HashMap<>(eventAttributes)));
        return true;
    }

    public static boolean recordCustomEvent(String eventType, Map<String, ?> eventAttributes) {
        return recordCustomEvent(eventType, null, eventAttributes);
    }

    public static void setInteractionName(String name) {
        calls.add("setInteractionName " + name);
    }

    public static String startInteraction(String actionName) {
        calls.add("startInteraction " + actionName);
        return UUID.randomUUID().toString();
    }

    public static void endInteraction(String id) {
        calls.add("endInteraction " + id);
    }

    public static boolean setAttribute(String name, String value) {
        attributes.put(name, value);
        return true;
    }
}
