/*
 * Realm-stored balance limit whose boxed Integer balance can hold null, unlike an int.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

public class BalanceLimit extends RealmObject {

    private Integer balance;

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }
}
