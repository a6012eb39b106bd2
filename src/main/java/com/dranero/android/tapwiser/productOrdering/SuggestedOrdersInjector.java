/*
 * Static setters that assign an OrderService, a ProductOrderingFactory and a TruckOrderHandler
 * into a SuggestedOrdersFragment's non-private fields for injection. Each one only assigns, with
 * no checks.
 */
package com.dranero.android.tapwiser.productOrdering;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.services.contracts.OrderService;

public final class SuggestedOrdersInjector {

    public static void setOrderService(SuggestedOrdersFragment suggestedOrdersFragment, OrderService orderService) {
        suggestedOrdersFragment.orderService = orderService;
    }

    public static void setProductAdapterFactory(SuggestedOrdersFragment suggestedOrdersFragment, ProductOrderingFactory productOrderingFactory) {
        suggestedOrdersFragment.productAdapterFactory = productOrderingFactory;
    }

    /**
     * The TruckOrderHandler goes into the fragment's truckDriver field.
     */
    public static void setTruckDriver(SuggestedOrdersFragment suggestedOrdersFragment, TruckOrderHandler truckOrderHandler) {
        suggestedOrdersFragment.truckDriver = truckOrderHandler;
    }
}
