package com.dranero.android.tapwiser.mytruck.listeners;

/**
 * The truck-changed signal under the name the screens send it with; it is
 * {@link TruckUpdateListener}, whose class the receivers register on.
 */
public interface TruckUpdatedListener extends TruckUpdateListener {
}
