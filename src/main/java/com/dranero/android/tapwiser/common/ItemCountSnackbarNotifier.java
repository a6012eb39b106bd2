/*
 * Shows a snackbar when a truck's item count changes, with the size of the change and a singular
 * or plural text. Equal counts or a null fragment show nothing. If the fragment cannot provide its
 * activity, the failure is logged and no snackbar appears.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.exceptions.UnableToGetActivityException;
import com.dranero.android.tapwiser.util.ErrorLogger;

public class ItemCountSnackbarNotifier {
    private final SnackbarHelper snackbarHandler;
    private final int previousCount;
    private final int currentCount;
    private final BaseFragment fragment;
    private final TruckOrderHandler truckDriver;
    /**
     * Always false from this constructor, so the snackbar uses the shorter duration.
     */
    private final boolean useLongDuration;

    public ItemCountSnackbarNotifier(SnackbarHelper snackbarHandler, int previousCount, int currentCount,
                                     BaseFragment fragment, TruckOrderHandler truckDriver) {
        this.snackbarHandler = snackbarHandler;
        this.previousCount = previousCount;
        this.currentCount = currentCount;
        this.fragment = fragment;
        this.truckDriver = truckDriver;
        useLongDuration = false;
    }

    public void showItemChangeSnackbar() {
        if (previousCount == currentCount || fragment == null) return;

        // Starts with a space so the text reads after the number placed in front, for example "2 "
        // followed by the string.
        String message = " ";
        // Integer.compare gives 1 when previousCount is larger; with 5 then 3 the difference is 2,
        // not 1, so the plural string tied to case 1 is chosen.
        switch (Integer.compare(previousCount, currentCount)) {
            case 1:
                if (previousCount == currentCount + 1) {
                    message += ResourceStrings.getString(R.string.productOrdering_itemAddedToTruck);
                } else {
                    message += ResourceStrings.getString(R.string.productOrdering_itemsAddedToTruck);
                }
                break;

            // previousCount is smaller here; for 3 then 4 the difference is exactly 1, so the
            // singular string is chosen.
            case -1:
                if (previousCount == currentCount - 1) {
                    message += ResourceStrings.getString(R.string.productOrdering_itemRemovedFromTruck);
                } else {
                    message += ResourceStrings.getString(R.string.productOrdering_itemsRemovedFromTruck);

                }
                break;

            // Cannot be reached because equal counts returned earlier, so it only logs.
            case 0:
                /* fallthrough */

            default:
                ErrorLogger.logUnexpectedState("We check for equality before coming in to if block");
        }

        try {
            // The shown number is the absolute difference, so it stays positive in both
            // directions.
            snackbarHandler.showProgressSnackbar(fragment.getActivitySafely(), truckDriver, fragment,
                    Math.abs(previousCount - currentCount) + message, useLongDuration);
        } catch (UnableToGetActivityException exceptionSafely) {
            SDKLogs.INSTANCE.wtfWithTag("ShowSnackBarOnItemChange", exceptionSafely, "unable to show snackbar.");
        }
    }
}
