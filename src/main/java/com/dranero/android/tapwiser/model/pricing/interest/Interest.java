package com.dranero.android.tapwiser.model.pricing.interest;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x2;

/**
 * Realm model for an interest total with its detail lines; unlike Detail, the detail list is not
 * initialised, so getDetail can return null.
 */
public class Interest extends RealmObject implements x2 {

    private RealmList<Detail> detail;
    private int loanDeduction;
    private double total;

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

    @Override
    public RealmList realmGet$detail() {
        return detail;
    }

    @Override
    public int realmGet$loanDeduction() {
        return loanDeduction;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$detail(RealmList detail) {
        this.detail = detail;
    }

    @Override
    public void realmSet$loanDeduction(int loanDeduction) {
        this.loanDeduction = loanDeduction;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }
}
