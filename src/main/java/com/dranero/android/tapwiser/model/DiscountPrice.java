package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * One price of a discount: the discounted unit price and, for a stepped discount, the quantity range it holds for (open ends are null).
 */
public class DiscountPrice extends RealmObject {

    private double discountedPrice;
    private Integer stepStart;
    private Integer stepEnd;

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public Integer getStepStart() {
        return stepStart;
    }

    public void setStepStart(Integer stepStart) {
        this.stepStart = stepStart;
    }

    public Integer getStepEnd() {
        return stepEnd;
    }

    public void setStepEnd(Integer stepEnd) {
        this.stepEnd = stepEnd;
    }
}
