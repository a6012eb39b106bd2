/*
 * Runs one quantity change of a product row against the current truck order, in a fixed order.
 * changeQuantity writes the requested quantity, then reads the order item back to learn the count
 * the truck actually holds. Only that stored count is compared, reported to the sort listener and
 * handed to the caller. Every handler call uses the same repository and session pair.
 */
package com.dranero.android.tapwiser.common.itemlist;

import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.views.ItemListView;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a product row does to the truck: it sets the item's quantity in the current order through
 * TruckOrderHandler, reports back the quantity the truck now holds, and refreshes the screen's
 * truck badge. The list's sort listener hears of increases and decreases.
 */
public class ItemActions {

    private final ItemRepository orderContext;
    private final TruckOrderHandler orderHandler;
    private final DataSession session;
    private final ItemListView.SortListener sortListener;
    private final BaseFragment fragment;

    public ItemActions(ItemRepository orderContext, OrderHelper orderHelper, ItemHelper itemHelper,
                       TruckOrderHandler orderHandler, DataSession session, EcommerceTracker tracker,
                       AnalyticsTattler analytics, SnackbarHelper snackbarHelper, ItemListView.SortListener sortListener,
                       BaseFragment fragment, String screenName) {
        this.orderContext = orderContext;
        this.orderHandler = orderHandler;
        this.session = session;
        this.sortListener = sortListener;
        this.fragment = fragment;
    }

    /**
     * currentQuantity is the count the row showed before the edit, and it is compared with the
     * count read back after the write, not with the requested quantity. Example: the row showed 2,
     * the user asks for 5 and 5 is stored, so onItemIncreased gets size 5. If 2 is stored, the
     * listener is not called.
     */
    public void changeQuantity(Item item, int quantity, int currentQuantity, Function1<Integer, Unit> callback) {
        orderHandler.addItem(orderContext, session, item, quantity);
        OrderItem orderItem = orderHandler.findOrderItem(orderContext, session, item);
        // When no order item is found after the write, the item is out of the truck and counts as
        // 0; the stored count is narrowed to int.
        int inTruck = orderItem != null ? (int) orderItem.getItemCount() : 0;
        // Equal counts skip both the listener and the truck total query.
        if (sortListener != null && inTruck != currentQuantity) {
            int total = orderHandler.countTruckItems(session);
            if (inTruck > currentQuantity) {
                sortListener.onItemIncreased(item, -1, inTruck, total);
            } else {
                sortListener.onItemDecreased(item, -1, inTruck, total);
            }
        }
        // Only a ScreenFragment host gets its badge refreshed; other hosts get no badge update.
        if (fragment instanceof ScreenFragment) {
            ((ScreenFragment) fragment).updateTruckBadge();
        }
        // The callback runs last, after the listener and badge, with the stored count.
        callback.invoke(inTruck);
    }
}
