/*
 * Counts overlapping progress operations for one fragment. show asks the tracker to start one and
 * counts it only if accepted; hide ends one and tells the tracker to hide only when the count
 * drops to 0.
 */
package com.dranero.android.tapwiser.common;

import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.handlers.AnalyticsTracker2;

public class ProgressController {

    int count;
    String tag;
    final AnalyticsTracker2 handler;
    Fragment fragment;

    public ProgressController(Fragment fragment, String tag, AnalyticsTracker2 handler) {
        this.tag = tag;
        this.fragment = fragment;
        this.handler = handler;
        this.count = 0;
    }


    public void hide(String eventType, boolean success, Object... args) {
        count--;
        // Example: two accepted shows followed by two hides pass hide=false and then true.
        boolean hide = count == 0;
        handler.trackEnd(eventType, fragment, hide, success, args);
    }

    public boolean show(String eventType, Object... args) {
        boolean show = handler.trackStart(eventType, fragment, this.tag, args);
        if (show) count++;
        return show;
    }

}
