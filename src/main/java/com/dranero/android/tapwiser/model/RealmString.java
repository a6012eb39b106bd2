package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * A string stored in a Realm list.
 */
public class RealmString extends RealmObject {

    /** The JSON fields whose arrays of strings are stored as lists of RealmString. */
    public static final String[] REALM_STRING_FIELDS = {
            "paymentMethods", "allowPaymentMethodMessages", "allowedDeliveryDates", "skus", "itemIDs", "bonusKeys"};

    private String val;

    public RealmString() {
    }

    public RealmString(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
