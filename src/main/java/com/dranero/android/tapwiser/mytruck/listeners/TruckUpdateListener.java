package com.dranero.android.tapwiser.mytruck.listeners;

/**
 * Signal sent through the listener registry whenever the truck's content changes (a line added,
 * changed or removed, or the truck re-priced); receivers refresh what they show of it.
 */
public interface TruckUpdateListener {
    void updated();
}
