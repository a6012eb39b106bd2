package com.dranero.android.tapwiser.common;

/**
 * Something that can update the UI
 */
public interface UiUpdatable {
    /**
     * Implementations refresh their visible state.
     */
    public void updateUi();
}
