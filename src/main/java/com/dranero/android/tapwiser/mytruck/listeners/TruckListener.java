package com.dranero.android.tapwiser.mytruck.listeners;

/**
 * The truck-changed signal under the name the main activity implements; it is
 * {@link TruckUpdateListener}, whose class the senders dispatch on.
 */
public interface TruckListener extends TruckUpdateListener {
}
