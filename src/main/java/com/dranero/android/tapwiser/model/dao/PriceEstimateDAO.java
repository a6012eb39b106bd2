package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.PriceEstimate;

/**
 * The user's estimates of the price a product sells at and its serving size (the estimated
 * profit screen).
 */
public final class PriceEstimateDAO {

    private PriceEstimateDAO() {
    }

    public static PriceEstimate find(LocalDatabase db, String field, String value) {
        return db.where(PriceEstimate.class).equalTo(field, value).findFirst();
    }

    /** A new stored estimate for the product. */
    public static PriceEstimate getNewEstimate(LocalDatabase db, String productId) {
        PriceEstimate estimate = new PriceEstimate();
        estimate.setProductID(productId);
        PriceEstimate[] stored = new PriceEstimate[1];
        db.executeTransaction(realm -> stored[0] = realm.copyToRealm(estimate));
        return stored[0];
    }

    /** Links the estimate to the line's item price; returns the line. */
    public static OrderItem setPriceEstimate(LocalDatabase db, PriceEstimate estimate, OrderItem orderItem) {
        db.executeTransaction(realm -> orderItem.getItem().getPrice().setEstimate(estimate));
        return orderItem;
    }

    public static void setServingSize(LocalDatabase db, PriceEstimate estimate, float servingSize) {
        db.executeTransaction(realm -> estimate.setServingSize(servingSize));
    }

    public static void setPrice(LocalDatabase db, PriceEstimate estimate, float price) {
        db.executeTransaction(realm -> estimate.setEstimatedPrice(price));
    }
}
