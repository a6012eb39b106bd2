/*
 * Supplies Segment call options and flattens property lists for sending. Each defaultOptions call
 * makes a fresh Options holding the one shared static context map under 'typewriter', so a change
 * to that map reaches every later call.
 */
package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventOptions {

    protected static Map<String, String> typewriterContext;

    static {
        typewriterContext = new HashMap<>();
        typewriterContext.put("version", "7.4.1");
        typewriterContext.put("language", "java");
    }

    protected static Options defaultOptions() {
        Options options = new Options();
        options.putContext("typewriter", typewriterContext);
        return options;
    }

    /**
     * Returns a new list in which nested lists are unwrapped recursively and EventProperties items
     * become their Properties; null input returns null.
     */
    protected static List<?> unwrapProperties(@Nullable List<?> properties) {
        if (properties == null) {
            return properties;
        }

        List<Object> array = new ArrayList<>();

        for (Object item : properties) {
            if (item instanceof List) {
                array.add(unwrapProperties((List<?>) item));
            } else if (item instanceof EventProperties) {
                array.add(((EventProperties) item).toProperties());
            } else {
                array.add(item);
            }
        }
        return array;
    }

}
