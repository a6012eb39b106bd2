/*
 * Builds an OrderSummaryFragment for one order id. The estimated-profit display starts off;
 * callers chain enableEstimatedProfitMargin and then call build, which passes the id and the flag
 * to newInstance.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import com.dranero.android.tapwiser.app.AppConfig;

/**
 * Builder class to keep track of feature flags for order summary page.
 */

public class OrderSummaryBuilder {
    private boolean estimatedProfitEnabled;
    private String orderId;

    public OrderSummaryBuilder(String orderId) {
        this.orderId = orderId;
        this.estimatedProfitEnabled = false;
    }

    /**
     * The flag is turned on only when AppConfig enables TAP_DISPLAY_ESTIMATED_PROFIT_MARGIN;
     * otherwise the call changes nothing but still returns the builder so the chain can continue.
     */
    public OrderSummaryBuilder enableEstimatedProfitMargin() {
        if (AppConfig.isEnabled("TAP_DISPLAY_ESTIMATED_PROFIT_MARGIN")) {
            this.estimatedProfitEnabled = true;
        }

        return this;
    }

    public OrderSummaryFragment build() {
        return OrderSummaryFragment.newInstance(orderId, estimatedProfitEnabled);
    }

}
