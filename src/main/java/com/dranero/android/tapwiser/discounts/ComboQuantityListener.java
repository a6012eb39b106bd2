package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.model.Combo;

/**
 * Listener interface to get notified when the truck / order quantity of a combo has been changed.
 */

public interface ComboQuantityListener {
    /**
     * called when the combo quantity change
     * @param itemQty the new quantity
     */
    void onQuantityChanged(int itemQty);

    /**
     * Receives the combo together with its new quantity.
     */
    void onComboChanged(Combo combo, int qty);
}
