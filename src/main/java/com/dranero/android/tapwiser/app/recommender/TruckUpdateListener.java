/*
 * Callback contract for being told when a combo is updated in, or an item added to, the truck
 * order.
 */
package com.dranero.android.tapwiser.app.recommender;

public interface TruckUpdateListener {
    void onComboUpdatedToTruck();

    void onItemAddedToTruck();
}
