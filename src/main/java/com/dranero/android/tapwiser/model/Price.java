package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * An item's price, its estimate and the discounts on it.
 */
public class Price extends RealmObject {

    private float unitPrice;
    private String suggestedRetailPrice;
    private PriceEstimate estimate;
    private RealmList<Discount> discounts;
    private double measurementUnitPrice;

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getSuggestedRetailPrice() {
        return suggestedRetailPrice;
    }

    public void setSuggestedRetailPrice(String suggestedRetailPrice) {
        this.suggestedRetailPrice = suggestedRetailPrice;
    }

    public PriceEstimate getEstimate() {
        return estimate;
    }

    public void setEstimate(PriceEstimate estimate) {
        this.estimate = estimate;
    }

    public RealmList<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(RealmList<Discount> discounts) {
        this.discounts = discounts;
    }

    public double getMeasurementUnitPrice() {
        return measurementUnitPrice;
    }

    public void setMeasurementUnitPrice(double measurementUnitPrice) {
        this.measurementUnitPrice = measurementUnitPrice;
    }
}
