package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A free good that an account may get with its order.
 */
public class FreeGood extends RealmObject {

    @PrimaryKey
    private String freeGoodID;

    public String getFreeGoodID() {
        return freeGoodID;
    }

    public void setFreeGoodID(String freeGoodID) {
        this.freeGoodID = freeGoodID;
    }
}
