/*
 * Stores one Realm record pairing a string type with an integer value; its getters read through
 * the realmGet$ accessors, so a RealmObjectProxy subclass that overrides them supplies stored
 * data, while a plain instance returns its own fields.
 */
package com.dranero.android.tapwiser.model.pricing.interest;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Condition extends RealmObject {

    private String type;
    private int value;

    public Condition() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getType() {
        return realmGet$type();
    }

    public int getValue() {
        return realmGet$value();
    }

    public String realmGet$type() {
        return type;
    }

    public int realmGet$value() {
        return value;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void realmSet$value(int value) {
        this.value = value;
    }
}
