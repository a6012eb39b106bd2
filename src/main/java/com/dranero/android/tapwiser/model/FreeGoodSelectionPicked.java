/*
 * Realm-stored choice of a free good for a deal: the picked SKU and quantity, with the deal id and
 * pricing reason that a FreeGoodSelection also carries.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * A free good that the user picked for a deal on the order.
 */
public class FreeGoodSelectionPicked extends RealmObject {

    private String sku;
    private String dealId;
    private String pricingReason;
    private int quantity;

    /**
     * No-argument constructor that Realm needs to create objects.
     */
    public FreeGoodSelectionPicked() {
    }

    /**
     * Arguments come in the order dealId, pricingReason, sku, quantity, unlike the field order, so
     * callers must not pass the SKU first.
     */
    public FreeGoodSelectionPicked(String dealId, String pricingReason, String sku, int quantity) {
        this.dealId = dealId;
        this.pricingReason = pricingReason;
        this.sku = sku;
        this.quantity = quantity;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getPricingReason() {
        return pricingReason;
    }

    public void setPricingReason(String pricingReason) {
        this.pricingReason = pricingReason;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
