package com.dranero.android.tapwiser.deliveryWindow;

import com.dranero.android.tapwiser.model.DeliveryWindow;

/**
 * Told when the user picks one of a day's delivery windows.
 */
public interface DeliveryWindowCallbacks {
    void deliveryWindowSelected(DeliveryWindow deliveryWindow);
}
