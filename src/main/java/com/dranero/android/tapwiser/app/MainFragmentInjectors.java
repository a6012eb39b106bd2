/*
 * Static setters that assign dependencies straight into MainFragment's fields, one field per
 * method and with no checks, so those fields must stay reachable from this package.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.push.DeepLinkHandler;
import com.dranero.android.tapwiser.services.contracts.OrderService;

public final class MainFragmentInjectors {
    
    public static void setDataSifter(final MainFragment instance, final DataSifter dataSifter) {
        instance.dataSifter = dataSifter;
    }
    
    /**
     * Stores the DeepLinkHandler under the deepLinkCoordinator field.
     */
    public static void setDeepLinkCoordinator(final MainFragment instance, final DeepLinkHandler deepLinkCoordinator) {
        instance.deepLinkCoordinator = deepLinkCoordinator;
    }
    
    public static void setFeaturesHelper(final MainFragment instance, final FeaturesHelper featuresHelper) {
        instance.featuresHelper = featuresHelper;
    }
    
    public static void setOrderService(final MainFragment instance, final OrderService orderService) {
        instance.orderService = orderService;
    }
    
    /**
     * Stores the TruckOrderHandler under the truckDriver field.
     */
    public static void setTruckDriver(final MainFragment instance, final TruckOrderHandler truckDriver) {
        instance.truckDriver = truckDriver;
    }
    
    /**
     * Targets the _rxBus field, as the MainActivity setter of the same name does.
     */
    public static void setRxBus(final MainFragment instance, final RxBus rxBus) {
        instance._rxBus = rxBus;
    }
}
