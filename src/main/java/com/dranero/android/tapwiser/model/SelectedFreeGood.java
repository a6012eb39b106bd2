package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The items picked for one free-good discount of the order.
 */
public class SelectedFreeGood extends RealmObject {

    private String discountID;
    private RealmList<OrderItem> selectedItems;

    public String getDiscountID() {
        return discountID;
    }

    public RealmList<OrderItem> getSelectedItems() {
        return selectedItems;
    }
}
