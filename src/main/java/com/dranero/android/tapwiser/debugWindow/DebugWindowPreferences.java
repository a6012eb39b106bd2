package com.dranero.android.tapwiser.debugWindow;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranero.android.tapwiser.app.TapApplication;

/**
 * The debug window's own preferences file (the selected API environment, "api_storage").
 */
public final class DebugWindowPreferences {

    private DebugWindowPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return TapApplication.getInstance().getSharedPreferences("com.dranero.android.tapwiser.debugWindow", Context.MODE_PRIVATE);
    }
}
