package com.dranero.android.tapwiser.app;

/**
 * The launcher: the splash and session routing of BaseStartupActivity, registered in the manifest
 * with the MAIN/LAUNCHER filter and the deep-link filters.
 */
public class StartupActivity extends BaseStartupActivity {
}
