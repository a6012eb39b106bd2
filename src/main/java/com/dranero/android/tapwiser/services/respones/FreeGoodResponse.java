package com.dranero.android.tapwiser.services.respones;

import com.dranero.android.tapwiser.model.Item;

import java.util.List;

/**
 * One free-good offer of an account: how many are left to pick, under which pricing condition, and
 * the items to pick from.
 */
public class FreeGoodResponse {

    private String freeGoodID;
    private int remainingAmount;
    private int pricingCondition;
    private List<Item> items;

    public String getFreeGoodID() {
        return freeGoodID;
    }

    public void setFreeGoodID(String freeGoodID) {
        this.freeGoodID = freeGoodID;
    }

    public void setRemainingAmount(int remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public void setPricingCondition(int pricingCondition) {
        this.pricingCondition = pricingCondition;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
