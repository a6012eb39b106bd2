package com.dranero.android.tapwiser.firebase.remoteconfig.shopping;

/**
 * Truck URLs (truck_configuration); %apiBaseUrl% and %accountId% are filled in by the callers.
 */
public class TruckEndpoints {

    private String cartSimulation;
    private String orderSubmission;
    private String deliveryWindows;

    public String getCartSimulation() {
        return cartSimulation;
    }

    public String getOrderSubmission() {
        return orderSubmission;
    }

    public String getDeliveryWindows() {
        return deliveryWindows;
    }
}
