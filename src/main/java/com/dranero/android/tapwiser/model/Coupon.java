package com.dranero.android.tapwiser.model;


/**
 * A coupon applied to an order.
 */
public class Coupon {

    private String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
