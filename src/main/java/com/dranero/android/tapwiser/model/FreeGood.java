package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A free good that an account may get with its order.
 */
public class FreeGood extends RealmObject {

    @PrimaryKey
    private String freeGoodID;
    private int balance;
    private int amountInTruck;
    private int pricingCondition;

    public String getFreeGoodID() {
        return freeGoodID;
    }

    public void setFreeGoodID(String freeGoodID) {
        this.freeGoodID = freeGoodID;
    }

    /** How many units of the free good the account may still take. */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /** How many units of the free good the truck holds. */
    public int getAmountInTruck() {
        return amountInTruck;
    }

    public void setAmountInTruck(int amountInTruck) {
        this.amountInTruck = amountInTruck;
    }

    public int getPricingCondition() {
        return pricingCondition;
    }

    public void setPricingCondition(int pricingCondition) {
        this.pricingCondition = pricingCondition;
    }
}
