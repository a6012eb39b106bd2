package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Pricing;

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

    public static void updateEmptiesQuantity(LocalDatabase db, Pricing pricing, int quantity) {
        db.executeTransaction(realm -> pricing.setEmptiesQuantity(quantity));
    }

    public static void updateEmptiesAdditionalQuantity(LocalDatabase db, Pricing pricing, int quantity) {
        db.executeTransaction(realm -> pricing.setEmptiesAdditionalQuantity(quantity));
    }

    /** Makes every line of the order available again (before a pricing's errors are applied). */
    public static void clearUnavailableItems(LocalDatabase db, Order order) {
        if (order == null || order.getPricing() == null) {
            return;
        }
        db.executeTransaction(realm -> {
            order.getPricing().getUnavailableItems().clear();
            for (OrderItem orderItem : order.getOrderItems()) {
                orderItem.setReasonWhyUnavailable(null);
            }
        });
    }

    /** Marks the order's line for the sku unavailable, with the reason the server gave. */
    public static void setOrderItemUnavailable(LocalDatabase db, Order order, String sku, String reason) {
        OrderItem orderItem = findOrderItem(order, sku);
        if (orderItem == null) {
            return;
        }
        db.executeTransaction(realm -> {
            orderItem.setReasonWhyUnavailable(reason);
            if (!order.getPricing().getUnavailableItems().contains(orderItem)) {
                order.getPricing().getUnavailableItems().add(orderItem);
            }
        });
    }
}
