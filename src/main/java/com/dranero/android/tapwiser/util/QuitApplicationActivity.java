package com.dranero.android.tapwiser.util;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ends the app when the sign-in library cannot be set up: started on top of a cleared task, it
 * finishes that task and removes it from the recent apps.
 */
public class QuitApplicationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
