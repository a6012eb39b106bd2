/*
 * Realm-stored row for one empties group, identified by groupId, with its name and counts: the
 * expired amount, the balance, the minimum required, the quantity asked for and any extra amount.
 * An Empty object holds these rows in its list.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * One group of empties with its balance and the quantities asked for.
 */
public class EmptiesList extends RealmObject {

    /**
     * Not a primary key, so several rows may share a groupId.
     */
    private String groupId;
    private String emptiesName;
    /**
     * All counts are ints that start at 0 until set; nothing here checks that they are
     * non-negative or agree with each other.
     */
    private int expiredAmount;
    private int emptiesBalance;
    private int minimumRequired;
    private int quantity;
    private int extraAmount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getEmptiesName() {
        return emptiesName;
    }

    public void setEmptiesName(String emptiesName) {
        this.emptiesName = emptiesName;
    }

    public int getExpiredAmount() {
        return expiredAmount;
    }

    public void setExpiredAmount(int expiredAmount) {
        this.expiredAmount = expiredAmount;
    }

    public int getEmptiesBalance() {
        return emptiesBalance;
    }

    public void setEmptiesBalance(int emptiesBalance) {
        this.emptiesBalance = emptiesBalance;
    }

    public int getMinimumRequired() {
        return minimumRequired;
    }

    public void setMinimumRequired(int minimumRequired) {
        this.minimumRequired = minimumRequired;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(int extraAmount) {
        this.extraAmount = extraAmount;
    }
}
