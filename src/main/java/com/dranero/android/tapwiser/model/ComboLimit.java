/*
 * Realm-stored pair of daily and monthly order caps for a combo.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * A combo's daily and monthly order limits.
 */
public class ComboLimit extends RealmObject {

    private int daily;
    private int monthly;

    /**
     * Realm requires this no-argument constructor; both limits then start at 0.
     */
    public ComboLimit() {
    }

    /**
     * Takes the daily limit first, then the monthly one.
     */
    public ComboLimit(int daily, int monthly) {
        this.daily = daily;
        this.monthly = monthly;
    }

    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
    }

    public int getMonthly() {
        return monthly;
    }

    public void setMonthly(int monthly) {
        this.monthly = monthly;
    }
}
