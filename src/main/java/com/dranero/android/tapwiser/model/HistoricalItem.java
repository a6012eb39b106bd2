/*
 * Realm-stored snapshot of an item on a past order: its ids, brand and name, linked Packaging and
 * Price objects, a free-good id and an inventory count, each with a getter and setter.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * An item as it stood on a past order.
 */
public class HistoricalItem extends RealmObject {

    private String itemID;
    /**
     * Kept beside the linked brand and brandName, so the id, the link and the name can each be set
     * alone and may disagree.
     */
    private String brandID;
    private Brand brand;
    private String brandName;
    private String name;
    /**
     * Packaging and Price are Realm links to objects of their own.
     */
    private Packaging packaging;
    private Price price;
    /**
     * A plain text id, not a Realm link to a FreeGood.
     */
    private String freeGoodID;
    /**
     * A float, so fractional counts are kept.
     */
    private float inventoryCount;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Packaging getPackaging() {
        return packaging;
    }

    public void setPackaging(Packaging packaging) {
        this.packaging = packaging;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getFreeGoodID() {
        return freeGoodID;
    }

    public void setFreeGoodID(String freeGoodID) {
        this.freeGoodID = freeGoodID;
    }

    public float getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(float inventoryCount) {
        this.inventoryCount = inventoryCount;
    }
}
