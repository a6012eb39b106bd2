package com.dranero.android.tapwiser.util;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ends the app: started on top of a cleared task when the app cannot start, it closes that task.
 */
public class QuitApplicationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
