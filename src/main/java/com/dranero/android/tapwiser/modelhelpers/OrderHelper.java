package com.dranero.android.tapwiser.modelhelpers;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.FreeGood;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an order's lines by kind (regular, free goods, bonus, recommended) and the totals the truck
 * and the order calls need.
 */
public class OrderHelper {

    /** All the order's lines, as a new list. */
    public ArrayList<OrderItem> getOrderItems(Order order) {
        return order == null ? new ArrayList<>() : new ArrayList<>(order.getOrderItems());
    }

    /** The lines the shop pays for (not free goods). */
    public List<OrderItem> getRegularItems(Order order) {
        return order == null ? new ArrayList<>() : order.getSortedRegularOrderItems();
    }

    /** The free goods picked for the order. */
    public ArrayList<OrderItem> getFreeGoodItems(Order order) {
        ArrayList<OrderItem> freeGoods = new ArrayList<>();
        for (OrderItem orderItem : getOrderItems(order)) {
            if (orderItem.isFreeGoodItem()) {
                freeGoods.add(orderItem);
            }
        }
        return freeGoods;
    }

    /** The lines given at no cost that are not free goods; the pricing call does not price them. */
    public List<OrderItem> getBonusItems(Order order) {
        List<OrderItem> bonusItems = new ArrayList<>();
        for (OrderItem orderItem : getOrderItems(order)) {
            if (orderItem.isItemFree()) {
                bonusItems.add(orderItem);
            }
        }
        return bonusItems;
    }

    /** The lines added from a recommendation. */
    public List<OrderItem> getRecommendedItems(Order order) {
        List<OrderItem> recommendedItems = new ArrayList<>();
        for (OrderItem orderItem : getOrderItems(order)) {
            if (StringUtils2.isNotEmpty(orderItem.getRecommendationId())) {
                recommendedItems.add(orderItem);
            }
        }
        return recommendedItems;
    }

    /** The sum of the lines' costs. */
    public double calculateCost(Order order) {
        double cost = 0;
        for (OrderItem orderItem : getOrderItems(order)) {
            cost += orderItem.getCost();
        }
        return cost;
    }

    /** The order's size in cases: each line's count times its item's case equivalency. */
    public float getOrderCaseEquivalency(LocalDatabaseHelper itemRepository, LocalDatabase session, Order order) {
        float cases = 0;
        for (OrderItem orderItem : getOrderItems(order)) {
            Item item = orderItem.getItem();
            if (item != null && item.getPackaging() != null) {
                cases += item.getPackaging().getAdjustedCaseEquivalency() * orderItem.getItemCount();
            }
        }
        return cases;
    }

    /** The pricing condition of the account's free good, 0 when it is not stored. */
    public int getFreeGoodPricingCondition(LocalDatabase session, String freeGoodId) {
        FreeGood freeGood = session.where(FreeGood.class).equalTo("freeGoodID", freeGoodId).findFirst();
        return freeGood != null ? freeGood.getPricingCondition() : 0;
    }

    /** What new order-line IDs start with: the selected account's customer ID. */
    public String getIdPrefix(BaseUserHandler userHandler, LocalDatabase session) {
        return BaseUserHandler.getSelectedCustId(session);
    }

    /** What delivery in the window costs. */
    public double getDeliveryFee(DeliveryWindow deliveryWindow) {
        return deliveryWindow.getCost();
    }

    /** The order's products: its lines, then its combos. */
    public ArrayList<Product> getProducts(Order order) {
        ArrayList<Product> products = new ArrayList<>(getOrderItems(order));
        if (order != null && order.getPricing() != null && order.getPricing().getOrderCombos() != null) {
            products.addAll(order.getPricing().getOrderCombos());
        }
        return products;
    }

    /** A profit can be estimated when the order has products and each has an estimated price. */
    public boolean canEstimateProfit(Order order) {
        List<Product> products = getProducts(order);
        for (Product product : products) {
            if (product.getEstimatedPrice() <= 0) {
                return false;
            }
        }
        return !products.isEmpty();
    }

    /** The lines of products (not free goods) for the cart summary; combos are listed apart. */
    public List<OrderItem> getProductOrderItems(Order order, LocalDatabase session, LocalDatabaseHelper itemRepository) {
        return getRegularItems(order);
    }

    /** The truck screen's name for getProductOrderItems. */
    public List<OrderItem> getOrderItems(Order order, LocalDatabase session, LocalDatabaseHelper itemRepository) {
        return getProductOrderItems(order, session, itemRepository);
    }

    /** Whether the confirmation screen may link the placed order to its detailed status. */
    public static boolean getOrderDetails(Order order) {
        return order != null && FeatureFlags.isDetailedOrderStatusEnabled();
    }
}
