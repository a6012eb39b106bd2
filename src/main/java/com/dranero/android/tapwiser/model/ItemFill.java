package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * How much of an item the user wanted and how much the order holds, one per item and order line.
 */
public class ItemFill extends RealmObject {

    @PrimaryKey
    private String id;
    private String itemID;
    private String orderItemId;
    private int desiredAmount;
    private int orderedAmount;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getDesiredAmount() {
        return desiredAmount;
    }

    public void setDesiredAmount(int desiredAmount) {
        this.desiredAmount = desiredAmount;
    }

    public int getOrderedAmount() {
        return orderedAmount;
    }

    public void setOrderedAmount(int orderedAmount) {
        this.orderedAmount = orderedAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The key is the item and the order line together, so each line keeps one fill.
     */
    public void buildPrimaryKey(String itemId, String orderItemId) {
        this.id = itemId + "_" + orderItemId;
    }
}
