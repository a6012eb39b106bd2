package com.fuzz.android.network;

import android.content.Context;

/**
 * Sets up the network layer at process start (TapApplication.initNetwork).
 */
public final class NetworkSetup {

    private NetworkSetup() {
    }

    public static void init(Context context) {
        ContextHolder.setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
