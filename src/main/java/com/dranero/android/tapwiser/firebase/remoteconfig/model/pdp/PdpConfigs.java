/*
 * Read-only holder of four product and combo switches; nothing in the class writes them, so any
 * switch the configuration leaves unset reads as Java's default false.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.pdp;

/**
 * Product and combo details switches (pdp_configuration).
 */
public class PdpConfigs {

    private boolean comboDetailEnabled;
    private boolean interactiveComboDetails;
    private boolean pdpDetails;
    private boolean placeholderForInteractiveCombo;

    public boolean isComboDetailEnabled() {
        return comboDetailEnabled;
    }

    public boolean isInteractiveComboDetails() {
        return interactiveComboDetails;
    }

    public boolean isPdpDetails() {
        return pdpDetails;
    }

    public boolean isPlaceholderForInteractiveCombo() {
        return placeholderForInteractiveCombo;
    }
}
