package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The empties (returnable containers) part of an order's pricing.
 */
public class Empty extends RealmObject {

    private RealmList<EmptiesList> emptiesList;
    private int currentValue;
    private int defaultValue;
    private String type;

    public RealmList<EmptiesList> getEmptiesList() {
        return emptiesList;
    }

    public void setEmptiesList(RealmList<EmptiesList> emptiesList) {
        this.emptiesList = emptiesList;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    /** "free", "fixed" or another rule for how many empties the order may return. */
    public String getType() {
        return type;
    }
}
