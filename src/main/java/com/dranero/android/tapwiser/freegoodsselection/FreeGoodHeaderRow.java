package com.dranero.android.tapwiser.freegoodsselection;

/**
 * The header of one free-good selection: its deal, why it is given, how many units may be picked
 * and how many of them are still left to pick.
 */
public class FreeGoodHeaderRow implements FreeGoodSelectionRow {

    private final String dealId;
    private final String pricingReason;
    private final int maxQuantity;
    private final String type;
    private int remainingQuantity;

    public FreeGoodHeaderRow(String dealId, String pricingReason, int maxQuantity, String type) {
        this.dealId = dealId;
        this.pricingReason = pricingReason;
        this.maxQuantity = maxQuantity;
        this.type = type;
        this.remainingQuantity = maxQuantity;
    }

    public String getDealId() {
        return dealId;
    }

    public String getPricingReason() {
        return pricingReason;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public String getType() {
        return type;
    }

    public int getRemainingQuantity() {
        return remainingQuantity;
    }

    public void setRemainingQuantity(int remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
    }
}
