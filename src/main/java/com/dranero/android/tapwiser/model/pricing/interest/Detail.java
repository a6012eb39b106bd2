/*
 * Realm record holding a list of Condition records plus an interest id, a string type, a double
 * value and an external id. Each getter delegates to its realmGet$ accessor, which a
 * RealmObjectProxy subclass can override to read stored data instead of the plain fields.
 */
package com.dranero.android.tapwiser.model.pricing.interest;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Detail extends RealmObject {

    private RealmList<Condition> conditions;
    private String interestId;
    private String type;
    private double value;
    private String externalId;


    public Detail() {
        // Context injection runs only for proxy instances; an object created directly with new
        // skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every instance starts with an empty list, so getConditions on a freshly built unmanaged
        // Detail is non-null, unlike the detail list in Interest.
        realmSet$conditions(new RealmList<>());
    }

    public RealmList<Condition> getConditions() {
        return realmGet$conditions();
    }

    public String getExternalId() {
        return realmGet$externalId();
    }

    public String getInterestId() {
        return realmGet$interestId();
    }

    public String getType() {
        return realmGet$type();
    }

    public double getValue() {
        return realmGet$value();
    }

    public String realmGet$externalId() {
        return externalId;
    }

    public String realmGet$interestId() {
        return interestId;
    }

    public String realmGet$type() {
        return type;
    }

    public double realmGet$value() {
        return value;
    }

    public RealmList realmGet$conditions() {
        return conditions;
    }

    public void realmSet$externalId(String externalId) {
        this.externalId = externalId;
    }

    public void realmSet$interestId(String interestId) {
        this.interestId = interestId;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void realmSet$value(double value) {
        this.value = value;
    }

    public void realmSet$conditions(RealmList conditions) {
        this.conditions = conditions;
    }
}
