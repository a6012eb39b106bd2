package com.dranero.android.tapwiser.views;

import com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener;

/**
 * The truck-changed signal as the truck screen implements it; it is {@link TruckUpdateListener}.
 */
public interface TruckViewListener extends TruckUpdateListener {
}
