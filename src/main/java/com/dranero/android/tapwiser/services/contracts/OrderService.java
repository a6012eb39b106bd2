/*
 * Declares order operations: update the current order with pricing and options, place an order,
 * and fetch a suggested order or the order list. Every method returns void and reports through an
 * ApiCallback.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderOptions;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.SuggestedOrder;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import java.util.ArrayList;

public interface OrderService {

    void updateOrder(LocalDatabaseHelper realmHelper, LocalDatabase realm,
            Order currentOrder, Pricing pricing, OrderOptions orderOptions,
            ApiCallback<Order> callback);

    /**
     * Works from the order uuid, an RFC string and a deposit flag, with no database handle.
     */
    void placeOrder(String orderUuid, String orderRfc, boolean deposit,
            ApiCallback<Order> listener);

    /**
     * The callback parameter is named list, but it receives a single SuggestedOrder.
     */
    void fetchSuggestedOrder(LocalDatabaseHelper realmHelper, LocalDatabase realm,
            ApiCallback<SuggestedOrder> list);

    void fetchOrders(LocalDatabase realm, ApiCallback<ArrayList<Order>> list);

}
