/*
 * Read-only holder of four URL strings returned as stored; the class never assigns them, so any
 * URL the configuration omits comes back as null.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.pdp;

/**
 * Product and combo details URLs (pdp_configuration).
 */
public class PdpEndpoints {

    private String pdpUrl;
    private String comboUrl;
    private String promotion;
    private String deals;

    public String getPdpUrl() {
        return pdpUrl;
    }

    public String getComboUrl() {
        return comboUrl;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getDeals() {
        return deals;
    }
}
