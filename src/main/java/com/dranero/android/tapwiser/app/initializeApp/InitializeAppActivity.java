/*
 * Hosts app startup: onCreate sets the layout, sets analytics user properties, then launches the
 * startup fragment, and a Firebase Performance trace measures that whole sequence.
 */
package com.dranero.android.tapwiser.app.initializeApp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.analytics.StartupEventTracker;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.google.firebase.perf.metrics.Trace;

import app.navigation.FragmentLauncherBuilder;
import app.navigation.FragmentNavigator;

public class InitializeAppActivity extends BaseActivity {
    
    
    private void startFragmentCommand(BaseFragment fragment) {
        // The event is logged before launching and is named after the fragment's simple class
        // name, e.g. "Starting InitializeAppFragment".
        StartupEventTracker.trackEvent("", "Starting " + fragment.getClass().getSimpleName(), null);
        FragmentNavigator navigator = new FragmentLauncherBuilder(fragment);
        navigator.setActivity(this);
        navigator.launch();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate and stops after the fragment launch is requested,
        // so it covers all of this method.
        Trace myTrace = com.google.firebase.perf.FirebasePerformance.startTrace("onCreateInitializeAppActivity");
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_initialize_app);
        this.analyticsTattler.setUserProperties(this.userHandler, this.getLocalDatabase());
        
        final BaseFragment fragment = new InitializeAppFragment();
        this.startFragmentCommand(fragment);
        myTrace.stop();
    }
}
