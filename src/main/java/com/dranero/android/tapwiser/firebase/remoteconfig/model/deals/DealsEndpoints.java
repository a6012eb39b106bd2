/*
 * Holds the deals, combo detail and unified promotions URLs as strings. Each is null when never
 * set, and nothing here checks their format.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.deals;

/**
 * Deals URLs (deals_configuration).
 */
public class DealsEndpoints {

    private String deals;
    private String comboDetail;
    private String unifiedPromotions;

    public String getDeals() {
        return deals;
    }

    public String getComboDetail() {
        return comboDetail;
    }

    public String getUnifiedPromotions() {
        return unifiedPromotions;
    }
}
