package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The suggested order the API computes for the account; stored under one fixed id, so each fetch replaces it.
 */
public class SuggestedOrder extends RealmObject {

    @PrimaryKey
    private String computed_suggestedOrderId;
    private RealmList<SuggestedOrderItem> suggestedOrderItems;

    public String getComputed_suggestedOrderId() {
        return computed_suggestedOrderId;
    }

    public void setComputed_suggestedOrderId(String computed_suggestedOrderId) {
        this.computed_suggestedOrderId = computed_suggestedOrderId;
    }

    public RealmList<SuggestedOrderItem> getSuggestedOrderItems() {
        return suggestedOrderItems;
    }

    public void setSuggestedOrderItems(RealmList<SuggestedOrderItem> suggestedOrderItems) {
        this.suggestedOrderItems = suggestedOrderItems;
    }
}
