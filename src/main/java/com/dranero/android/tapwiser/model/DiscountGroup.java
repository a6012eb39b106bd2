/*
 * Realm-stored group of discounts; each Discount names its group through the same discountGroupID.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A group of discounts with its description.
 */
public class DiscountGroup extends RealmObject {

    /**
     * Realm allows at most one stored group per discountGroupID.
     */
    @PrimaryKey
    private String discountGroupID;
    private String longDescription;

    public String getDiscountGroupID() {
        return discountGroupID;
    }

    public void setDiscountGroupID(String discountGroupID) {
        this.discountGroupID = discountGroupID;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }
}
