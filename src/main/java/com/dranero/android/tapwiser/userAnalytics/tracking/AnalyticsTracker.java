package com.dranero.android.tapwiser.userAnalytics.tracking;

import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.fuzz.android.network.ContextHolder;

/**
 * The app's analytics at process start: the trackers that need no remote configuration (Braze) are
 * registered at once, so that events before the configuration arrives are recorded; Segment joins
 * them when the configuration gives its key (AnalyticsTattler.init).
 */
public class AnalyticsTracker {

    public void initialize() {
        AnalyticsTattler.initBraze(ContextHolder.getContext());
    }
}
