package com.dranero.android.tapwiser.debugWindow;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The debug window's screen, opened instead of the login when the debug drawer screen is asked
 * for; this build has no debug tools, so it shows nothing.
 */
public class DebugDrawerActivity extends AppCompatActivity {
}
