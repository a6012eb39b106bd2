/*
 * Callbacks for repricing the order, reporting a removed item quantity and signalling a chosen
 * deal.
 */
package com.dranero.android.tapwiser.orders;

import com.dranero.android.tapwiser.mytruck.ItemQuantity;

public interface OrderItemActions {
    void updatePriceFromAPI(boolean updateCurrentViews);
    void itemHasBeenRemoved(ItemQuantity itemQuantityRemoved);
    void dealSelected();
}
