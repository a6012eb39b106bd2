/*
 * Realm record grouping a list of Detail records with an integer loan deduction and a double
 * total; getters go through the realmGet$ accessors, so a RealmObjectProxy subclass can override
 * them with stored values.
 */
package com.dranero.android.tapwiser.model.pricing.interest;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Interest extends RealmObject {

    private RealmList<Detail> detail;
    private int loanDeduction;
    private double total;

    /**
     * Unlike Detail, the constructor leaves the list unset, so getDetail returns null on a new
     * unmanaged instance until realmSet$detail is called.
     */
    public Interest() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Detail> getDetail() {
        return realmGet$detail();
    }

    public int getLoanDeduction() {
        return realmGet$loanDeduction();
    }

    public double getTotal() {
        return realmGet$total();
    }

    public RealmList realmGet$detail() {
        return detail;
    }

    public int realmGet$loanDeduction() {
        return loanDeduction;
    }

    public double realmGet$total() {
        return total;
    }

    public void realmSet$detail(RealmList detail) {
        this.detail = detail;
    }

    public void realmSet$loanDeduction(int loanDeduction) {
        this.loanDeduction = loanDeduction;
    }

    public void realmSet$total(double total) {
        this.total = total;
    }
}
