package com.dranero.android.tapwiser.mytruck.request;

/**
 * Marks the truck screen as a receiver of truck requests in the listener registry; no request is
 * sent through it yet.
 */
public interface TruckRequestListener {
}
