package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * One line of the account's suggested order.
 */
public class SuggestedOrderItem extends RealmObject {

    private OrderItem orderItem;

    public OrderItem getOrderItem() {
        return orderItem;
    }

    /** The suggested line's item id, or null without a line. */
    public String getItemID() {
        return orderItem != null ? orderItem.getItemID() : null;
    }
}
