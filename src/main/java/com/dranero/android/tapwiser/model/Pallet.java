/*
 * Realm record of how many units of one SKU make up a pallet. The SKU is the primary key, so the
 * store holds at most one pallet quantity per SKU.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * How many units of a product make a pallet.
 */
public class Pallet extends RealmObject {

    @PrimaryKey
    private String sku;
    private int palletQuantity;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getPalletQuantity() {
        return palletQuantity;
    }

    public void setPalletQuantity(int palletQuantity) {
        this.palletQuantity = palletQuantity;
    }
}
