/*
 * Realm record tying a product id to an estimated price and the serving size it refers to. Price
 * links to it as its estimate, and it has no primary key of its own.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * An estimated price per serving of a product.
 */
public class PriceEstimate extends RealmObject {

    private String productID;
    private float estimatedPrice;
    private float servingSize;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public float getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(float estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public float getServingSize() {
        return servingSize;
    }

    public void setServingSize(float servingSize) {
        this.servingSize = servingSize;
    }
}
