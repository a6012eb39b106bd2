package com.dranero.android.tapwiser.app;

/**
 * The debug tools' switches. The local database (the application's app state) is handed out as
 * one; this build has no debug window, so both are off.
 */
public class DebugSettings {

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }
}
