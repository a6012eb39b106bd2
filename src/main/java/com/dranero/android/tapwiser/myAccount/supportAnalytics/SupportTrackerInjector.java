/*
 * Assigns the tattler of a SupportTracker from outside the class, using package access to its
 * protected field.
 */
package com.dranero.android.tapwiser.myAccount.supportAnalytics;

import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class SupportTrackerInjector {
    public static void setAnalyticsTattler(SupportTracker instance, AnalyticsTattler analyticsTattler) {
        instance.analyticsTattler = analyticsTattler;
    }
}
