package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * One item of a discount and how many units each unit of it counts for towards the discount.
 */
public class Factor extends RealmObject {

    private String itemID;
    private int factor;

    public String getItemID() {
        return itemID;
    }

    public int getFactor() {
        return factor;
    }
}
