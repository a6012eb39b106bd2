package com.dranero.android.tapwiser.mytruck;

/**
 * Marks the truck screen as a receiver of truck navigation in the listener registry; no navigation
 * is sent through it yet.
 */
public interface TruckNavigationListener {
}
