/*
 * Realm-stored line of a combo or of its free goods, holding the item's codes, display text,
 * prices, quantity and image.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * One item of a combo (or one of its free goods) as the combo is stored.
 */
public class ComboItem extends RealmObject {

    private String itemID;
    private String sku;
    private String title;
    private String unit;
    private String volume;
    private double price;
    private double originalPrice;
    private int quantity;
    private String image;

    /**
     * Realm needs this public no-argument constructor to create objects when it loads them.
     */
    public ComboItem() {
    }

    /**
     * Sets every field at once, with the arguments in the same order as the fields.
     */
    public ComboItem(String itemID, String sku, String title, String unit, String volume, double price,
                     double originalPrice, int quantity, String image) {
        this.itemID = itemID;
        this.sku = sku;
        this.title = title;
        this.unit = unit;
        this.volume = volume;
        this.price = price;
        this.originalPrice = originalPrice;
        this.quantity = quantity;
        this.image = image;
    }
}
