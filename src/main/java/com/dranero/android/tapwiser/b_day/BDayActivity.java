package com.dranero.android.tapwiser.b_day;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

/**
 * The birthday campaign page opened from the home cell (request 159). Its button scrolls to the
 * rewards section; the section's button ends the page with "b_day" set, and the main screen then
 * opens the rewards hub.
 */
public class BDayActivity extends AppCompatActivity {

    AnalyticsTattler analyticsTattler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectBDayActivity(this);
        setContentView(R.layout.activity_b_day);
        analyticsTattler.trackEvent("b_day", "screen_view", "b_day");
        findViewById(R.id.b_day_scroll_button).setOnClickListener(v ->
                findViewById(R.id.activity_b_day_scroll_view).post(new ScrollToSectionRunnable(this)));
        findViewById(R.id.b_day_rewards_button).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("b_day", true));
            finish();
        });
    }
}
