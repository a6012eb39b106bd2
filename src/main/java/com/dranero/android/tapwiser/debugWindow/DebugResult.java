package com.dranero.android.tapwiser.debugWindow;

/**
 * Named by the app component's debug-window factory methods; the debug window has no options in
 * this build.
 */
public class DebugResult {
}
