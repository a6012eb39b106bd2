// Stand-in for Firebase Crashlytics (crash reporting service): log lines, custom keys, the user id and
// recorded exceptions are kept in memory, nothing is sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * These public lists and fields belong to the stub alone, so the recorded calls can be read
     * back; the library exposes none of them.
     */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> customKeys = new ConcurrentHashMap<>();
    public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    public volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        // A null throwable is stored here, whereas the library logs a warning and ignores it.
        exceptions.add(throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, boolean value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, long value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, float value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, double value) {
        customKeys.put(key, value);
    }
}
