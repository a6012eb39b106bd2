/*
 * Writes the given order handler into the fragment's truckDriver field, which onResume reads.
 */
package com.dranero.android.tapwiser.app.recommender;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;

public final class RecommenderFragmentInjector {
    public static void injectTruckDriver(RecommenderFragment t, TruckOrderHandler truckDriver) {
        t.truckDriver = truckDriver;
    }
}
