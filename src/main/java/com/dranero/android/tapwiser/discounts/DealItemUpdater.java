/*
 * Applies a requested regular quantity for a single-SKU discount or free-good deal to the order's
 * item list, then refreshes order cost and the truck badge. A source of "Deals", in any letter
 * case, routes analytics through the reporting strategy; any other source uses the plain strategy.
 * updateItem updates, unlinks or creates the OrderItem. On creation it also saves a converted
 * Discount at the front of the item's discount list. getItemQuantities reads that first discount
 * back to decide which order items count as deal items.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.discounts.ItemUpdateStrategies.AnalyticsItemUpdateStrategy;
import com.dranero.android.tapwiser.discounts.ItemUpdateStrategies.ItemUpdateStrategy;
import com.dranero.android.tapwiser.discounts.ItemUpdateStrategies.PlainItemUpdateStrategy;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.dao.OrderItemDAO;
import com.dranero.android.tapwiser.model.dao.PricingDAO;
import com.dranero.android.tapwiser.modelhelpers.ComboHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import io.realm.RealmList;

import java.util.HashMap;

public class DealItemUpdater {
    protected TruckOrderHandler truckDriver;
    protected LocalDatabase orderContext;
    private final TruckBadgeListener listener;
    /**
     * Both strategies are built once here and one is picked per updateItem call.
     */
    private PlainItemUpdateStrategy plainStrategy;
    private AnalyticsItemUpdateStrategy analyticsStrategy;

    DealItemUpdater(TruckOrderHandler truckDriver, LocalDatabase orderContext, TruckBadgeListener listener, AnalyticsTattler analyticsTracker) {
        this.truckDriver = truckDriver;
        this.orderContext = orderContext;
        this.listener = listener;
        this.plainStrategy = new PlainItemUpdateStrategy();
        this.analyticsStrategy = new AnalyticsItemUpdateStrategy(analyticsTracker, truckDriver, orderContext);
    }

    void updateItem(Deal deal, double discountAppliedPrice, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String analyticsSource, String screenName) {
        // Any deal that is not a DiscountDomain is cast to FreeGoodDomain, so other Deal types
        // throw ClassCastException.
        String sku = deal instanceof DiscountDomain ? ((DiscountDomain) deal).getSku() : ((FreeGoodDomain) deal).getSku();

        ItemUpdateStrategy strategy = "Deals".equalsIgnoreCase(analyticsSource) ? analyticsStrategy : plainStrategy;

        final Order order = truckDriver.getOrder(orderContext);
        OrderItem orderItem = PricingDAO.findOrderItem(order, sku);

        if (orderItem != null) {
            // The float count is truncated before comparing; for example 2.0 with request 2
            // returns without refreshing anything.
            if ((int) orderItem.getItemCount() == regularsQuantity) {
                // Nothing changed
                return;
            }

            if (regularsQuantity != 0) {
                // Cost is unit price times quantity as a float, for example 1.25 × 4 = 5.0.
                OrderItemDAO.updateQuantityAndCost(orderItem, regularsQuantity, (float) discountAppliedPrice * regularsQuantity);

                // With no free goods, a change to an existing item is reported through
                // onItemAdded; otherwise it goes through onItemUpdated.
                if (freeGoodsQuantity == 0) {
                    strategy.onItemAdded(deal, discountAppliedPrice, regularsQuantity, analyticsQuantity, analyticsSource, screenName);
                } else {
                    strategy.onItemUpdated(deal, discountAppliedPrice, regularsQuantity, freeGoodsQuantity, analyticsQuantity, analyticsSource, screenName);
                }
            } else {
                // Zero quantity only unlinks the OrderItem from the order list; unlike
                // ComboUpdater, it does not delete the object from Realm.
                final RealmList<OrderItem> orderItems = order.getPricing().getOrderItems();

                RealmHelper.executeTransaction(realm -> {
                    orderItems.remove(orderItem);
                    strategy.onItemRemoved(deal, discountAppliedPrice, regularsQuantity, freeGoodsQuantity, analyticsQuantity, analyticsSource, screenName);
                });
            }
        } else if (regularsQuantity != 0) {
            // A one-element array lets the lambda report success, because captured locals must be
            // effectively final.
            final boolean[] added = {false};
            RealmHelper.executeTransaction(realm -> {
                // Inserted at index 0 below, which is the only discount getItemQuantities checks.
                Discount discount = ComboHelper.toDiscount(deal);

                try {
                    // Any exception while finding the item or linking it is logged by the catch
                    // below, leaving added false.
                    Item dealItem = ItemDAO.find(orderContext, sku);
                    RealmList<Discount> itemDiscounts = dealItem.getPrice().getDiscounts();
                    orderContext.save(discount);
                    itemDiscounts.add(0, discount);

                    OrderItem newOrderItem = new OrderItem();
                    newOrderItem.setItem(dealItem);
                    newOrderItem.setItemID(sku);
                    // Item id and order item id are both the SKU.
                    newOrderItem.setOrderItemID(sku);
                    newOrderItem.setItemCount((float) regularsQuantity);
                    newOrderItem.setCost((float) discountAppliedPrice * regularsQuantity);
                    order.getPricing().getOrderItems().add(newOrderItem);
                    added[0] = true;
                    strategy.onItemAdded(deal, discountAppliedPrice, regularsQuantity, analyticsQuantity, analyticsSource, screenName);
                } catch (Exception e) {
                    SDKLogs.instance.errorWithTag("DealsPromotionUpdateHelper", "Items - Unable to find item for the ID=%s", e, sku);
                }
            });

            // A failed add returns before the cost refresh and badge update.
            if (!added[0]) {
                return;
            }
        }

        truckDriver.setNeedsRefresh(true);
        truckDriver.updateOrderCost(orderContext);

        if (listener != null) {
            listener.updateTruckBadgeMenu();
        }
    }

    /**
     * Skips order items with no loaded item or price, or no discounts. Only the first discount is
     * checked; for example count 3.0 with a free-good first discount maps the SKU to 3. A repeated
     * item id keeps the last count.
     */
    StringIntegerMapHolder getItemQuantities() {
        final RealmList<OrderItem> orderItems = truckDriver.getOrder(orderContext).getPricing().getOrderItems();

        if (orderItems.isEmpty()) {
            return new StringIntegerMapHolder(new HashMap<String, Integer>(0));
        }

        StringIntegerMapHolder itemMap = new StringIntegerMapHolder(new HashMap<String, Integer>());
        for (OrderItem orderItem : orderItems) {
            if (orderItem.getItem() == null || orderItem.getItem().getPrice() == null) {
                continue;
            }

            RealmList<Discount> discounts = orderItem.getItem().getPrice().getDiscounts();

            if (discounts.isEmpty()) {
                continue;
            }

            Discount discount = discounts.get(0);

            if (discount.isTypeDiscount() || discount.isTypeFreeGood()) {
                itemMap.map.put(orderItem.getItemID(), (int) orderItem.getItemCount());
            }
        }

        return itemMap;
    }
}
