/*
 * Serializable snapshot of one Order's confirmation data, taken once in the constructor.
 * OrderConfirmationFragment keeps it in its argument Bundle and reads it without needing the
 * Order.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.pricing.interest.Detail;

import java.io.Serializable;

public class OrderConfirmationViewModel implements Serializable {
    private final String orderId;
    private final String expectedDeliveryDate;
    private final Double cost;
    private final String paymentMethod;
    private final Double deliveryFee;

    public OrderConfirmationViewModel(Order order,
                                      boolean canSeeOrderTimeline) {
        orderId = order.getOrderID();
        expectedDeliveryDate = order.getExpectedDeliveryDate();
        order.getOrderNumber();
        order.getExpectedDeliveryDate();
        cost = order.getCost();
        paymentMethod = order.getPaymentMethod();
        // order.getPricing() must be non-null here; only the delivery interest detail may be
        // absent.
        deliveryFee = extractDeliveryFee(order.getPricing().getDeliveryInterestDetail());

    }

    /**
     * A missing detail yields 0.0, which the fragment's fee > 0 check treats as no fee.
     */
    private Double extractDeliveryFee(Detail detail) {
        if (detail != null) {
            return detail.getValue();
        }
        return 0.0;
    }

    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Double getCost() {
        return cost;
    }
}
