package com.dranero.android.tapwiser.debugWindow;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranero.android.sdk.network.AuthenticatorContext;

/**
 * The debug window's own preferences file (the selected API environment among them), in the
 * application's context; null before the application has set its context.
 */
public final class DebugWindowPreferences {

    private static final String NAME = "com.dranero.android.tapwiser.debugWindow";

    private DebugWindowPreferences() {
    }

    public static SharedPreferences getPreferences() {
        Context context = AuthenticatorContext.getContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
