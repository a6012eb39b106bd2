package com.fuzz.android.network;

import android.content.Context;

/**
 * Holds the application context that {@link NetworkSetup#init(Context)} was given, for code that
 * has no context of its own.
 */
public final class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    static void setContext(Context context) {
        ContextHolder.context = context;
    }
}
