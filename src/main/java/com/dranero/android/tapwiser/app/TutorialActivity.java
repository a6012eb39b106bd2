/*
 * Screen activity that shows the tutorial layout.
 */
package com.dranero.android.tapwiser.app;

import android.os.Bundle;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenActivity;

public class TutorialActivity extends ScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
    }

    /**
     * Left empty, so this screen adds no main fragment.
     */
    @Override
    public void addMainFragment() {

    }
}
