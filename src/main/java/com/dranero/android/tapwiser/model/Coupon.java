/*
 * Realm-stored coupon on an order, holding only the coupon's id, which is not a primary key.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * A coupon applied to an order.
 */
public class Coupon extends RealmObject {

    private String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
