// Replacement for the com.fuzz network library under the app's own ApiClient (see NetworkClient).
package com.fuzz.android.network;

import android.content.Context;

public final class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
