package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * A string stored in a Realm list.
 */
public class RealmString extends RealmObject {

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
