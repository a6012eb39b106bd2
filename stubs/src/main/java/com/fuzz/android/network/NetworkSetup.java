// Replacement for the com.fuzz network library under the app's own ApiClient (see NetworkClient).
package com.fuzz.android.network;

import android.content.Context;

public final class NetworkSetup {

    private NetworkSetup() {
    }

    public static void init(Context context) {
        ContextHolder.setContext(context.getApplicationContext());
    }
}
