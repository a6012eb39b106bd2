// Stand-in for FullStory (session recording): records calls, sends nothing. No session starts, so
// the ready listener is kept and never called.
package com.fullstory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FS {

    public enum LogLevel { LOG, INFO, WARN, ERROR }

    /** Each call that reached FullStory, e.g. "identify 42", oldest first. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private static FSOnReadyListener readyListener;

    private FS() {
    }

    public static void setReadyListener(FSOnReadyListener listener) {
        readyListener = listener;
    }

    public static void restart() {
        calls.add("restart");
    }

    public static void identify(String uid) {
        calls.add("identify " + uid);
    }

    public static void setUserVars(Map<String, ?> userVars) {
        calls.add("setUserVars " + userVars);
    }

    public static void event(String name, Map<String, ?> properties) {
        calls.add("event " + name + " " + properties);
    }

    public static void log(LogLevel level, String message) {
        calls.add("log " + level + " " + message);
    }

    public static void anonymize() {
        calls.add("anonymize");
    }
}
