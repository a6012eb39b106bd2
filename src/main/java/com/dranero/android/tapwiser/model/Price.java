/*
 * Realm record of an item's price: the unit price as a float, a measurement-unit price as a
 * double, an optional per-serving estimate and a list of discounts. The two lookup methods scan
 * the same discount list in stored order. They differ only in the type test they apply, and each
 * returns the first match.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * An item's price, its estimate and the discounts on it.
 */
public class Price extends RealmObject {

    private float unitPrice;
    /**
     * Kept as text, unlike the numeric prices, so callers receive it unparsed.
     */
    private String suggestedRetailPrice;
    private PriceEstimate estimate;
    private RealmList<Discount> discounts;
    private double measurementUnitPrice;
    private String priceID;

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

    public void setPriceID(String priceID) {
        this.priceID = priceID;
    }

    /** The first of the price's discounts that is a plain discount, or null. */
    public Discount getFirstPODiscount() {
        // A null list, an empty list and a list with no plain discount all give null. With several
        // plain discounts, the earliest in list order wins.
        if (discounts != null) {
            for (Discount discount : discounts) {
                if (discount.isTypeDiscount()) {
                    return discount;
                }
            }
        }
        return null;
    }

    /** The first of the price's discounts that is a free good, or null. */
    public Discount getFirstFGDiscount() {
        if (discounts != null) {
            for (Discount discount : discounts) {
                // This is the same scan as getFirstPODiscount but with the free-good test, so a
                // list holding only plain discounts returns null here.
                if (discount.isTypeFreeGood()) {
                    return discount;
                }
            }
        }
        return null;
    }
}
