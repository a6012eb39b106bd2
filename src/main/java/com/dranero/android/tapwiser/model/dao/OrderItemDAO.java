package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and updates the stored lines of the truck's order.
 */
public final class OrderItemDAO {

    private OrderItemDAO() {
    }

    /** The stored order line of the item (its item id), or null. */
    public static OrderItem find(LocalDatabase db, String itemId) {
        return db.where(OrderItem.class).equalTo("itemID", itemId).findFirst();
    }

    /** Sets a line's count and cost; the caller holds the transaction. */
    public static void updateQuantityAndCost(OrderItem orderItem, float quantity, float cost) {
        orderItem.setItemCount(quantity);
        orderItem.setCost(cost);
    }

    /** Gives the line's item the price of the stored item with the same id, when it has one. */
    public static OrderItem updatePrice(LocalDatabase db, OrderItem orderItem) {
        try {
            Item stored = ItemDAO.find(db, orderItem.getItemID());
            if (stored.getPrice() != null && orderItem.getItem() != null) {
                db.executeTransaction(realm -> orderItem.getItem().setPrice(stored.getPrice()));
            }
        } catch (RealmObjectNotFoundException notStored) {
            // No stored item: the line keeps its price.
        }
        return orderItem;
    }

    /** Records on the item's line which recommendation brought it to the truck. */
    public static void updateRecommendation(LocalDatabase db, String itemId, String recommendationId,
                                            String recommendationType, int recommendedQuantity,
                                            String recommendationSkuType) {
        OrderItem orderItem = find(db, itemId);
        if (orderItem == null) {
            return;
        }
        db.executeTransaction(realm -> {
            orderItem.setRecommendationId(recommendationId);
            orderItem.setRecommendationType(recommendationType);
            orderItem.setRecommendedQuantity(recommendedQuantity);
            orderItem.setRecommendationSkuType(recommendationSkuType);
        });
    }

    /**
     * Takes the empties' sku out of the order's lines: the returned empties go through the empties
     * feature (the pricing's empties quantity) instead of a truck line.
     */
    public static void moveEmptiesSkuQuantityToEmptiesFeature(LocalDatabase db, Order order, String skuId, int quantity) {
        if (order == null || order.getPricing() == null || skuId == null) {
            return;
        }
        List<OrderItem> emptiesLines = new ArrayList<>();
        for (OrderItem orderItem : order.getOrderItems()) {
            if (skuId.equals(orderItem.getItemID())) {
                emptiesLines.add(orderItem);
            }
        }
        if (emptiesLines.isEmpty() && quantity <= 0) {
            return;
        }
        db.executeTransaction(realm -> {
            order.getPricing().getOrderItems().removeAll(emptiesLines);
            order.getPricing().setEmptiesQuantity(order.getPricing().getEmptiesQuantity() + quantity);
        });
    }
}
