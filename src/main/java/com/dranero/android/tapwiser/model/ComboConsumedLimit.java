package com.dranero.android.tapwiser.model;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

/**
 * Describes consumed limit for the combo.
 */
public class ComboConsumedLimit extends RealmObject {
    private int monthly;
    private int daily;

    public ComboConsumedLimit(int daily, int monthly) {
        // The context is injected before the two setters run. On a managed proxy, the values are
        // then written through the attached realm rather than onto the plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$daily(daily);
        realmSet$monthly(monthly);
    }

    public ComboConsumedLimit() {
        // A managed proxy subclass attaches its realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @return
     *     The monthly
     */
    public int getMonthly() {
        return realmGet$monthly();
    }

    /**
     * @param monthly
     *     The monthly
     */
    public void setMonthly(int monthly) {
        realmSet$monthly(monthly);
    }

    /**
     * @return
     *     The daily
     */
    public int getDaily() {
        return realmGet$daily();
    }

    /**
     * @param daily
     *     The daily
     */
    public void setDaily(int daily) {
        realmSet$daily(daily);
    }

    public int realmGet$monthly() {
        return monthly;
    }

    public void realmSet$monthly(int value) {
        monthly = value;
    }

    public int realmGet$daily() {
        return daily;
    }

    public void realmSet$daily(int value) {
        daily = value;
    }
}
