/*
 * Holds three order-history URL strings, the order list and two cancellation endpoints. Each is
 * null when never set, and none is checked here.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.orderhistory;

/**
 * Order-history URLs (order_history_configuration).
 */
public class OrderHistoryEndpoints {

    private String orderList;
    private String endpointCancellationReasons;
    private String endpointCancellationPost;

    public String getOrderList() {
        return orderList;
    }

    public String getEndpointCancellationReasons() {
        return endpointCancellationReasons;
    }

    public String getEndpointCancellationPost() {
        return endpointCancellationPost;
    }
}
