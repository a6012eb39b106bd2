/*
 * Assigns the analytics tracker straight into a BDayActivity's field from outside the class, so it
 * can be supplied without a constructor.
 */
package com.dranero.android.tapwiser.b_day;

import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

/**
 * Field injection helper for {@link BDayActivity}.
 */
public final class BDayActivityInjector {

    public static void injectAnalyticsTattler(BDayActivity bDayActivity, AnalyticsTattler analyticsTattler) {
        bDayActivity.analyticsTattler = analyticsTattler;
    }

}
