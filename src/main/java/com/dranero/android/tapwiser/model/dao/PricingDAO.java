package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;

/**
 * Looks up the lines of an order's pricing.
 */
public final class PricingDAO {

    private PricingDAO() {
    }

    /**
     * The order's line for the sku (item id), or null.
     */
    public static OrderItem findOrderItem(Order order, String sku) {
        if (order == null || sku == null) {
            return null;
        }
        for (OrderItem orderItem : order.getOrderItems()) {
            if (sku.equals(orderItem.getItemID())) {
                return orderItem;
            }
        }
        return null;
    }
}
