/*
 * Assigns the package-private truckDriver field of a TutorialFragment; its continue button later
 * passes that value to TruckDriverFlow.
 */
package com.dranero.android.tapwiser.tutorial;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;

public final class TutorialFragmentInjector {
    public static void injectTruckDriver(TutorialFragment instance, TruckOrderHandler truckDriver) {
        instance.truckDriver = truckDriver;
    }
}
