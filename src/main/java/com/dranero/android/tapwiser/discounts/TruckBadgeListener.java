/*
 * Callback fired after an order change so the truck badge can be redrawn.
 */
package com.dranero.android.tapwiser.discounts;

public interface TruckBadgeListener {
    void updateTruckBadgeMenu();
}
