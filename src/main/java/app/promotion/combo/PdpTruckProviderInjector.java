/*
 * Static setters that assign each collaborator into the matching protected field of
 * PdpTruckProvider, one setter per field. Being in the same package is what gives them access to
 * those fields. They assign directly with no check, so calling one on a live instance replaces the
 * collaborator that every later provider call uses.
 */
package app.promotion.combo;

import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;

public final class PdpTruckProviderInjector {
    public static void setAnalytics(PdpTruckProvider instance, EcommerceTracker analytics) {
        instance.analytics = analytics;
    }

    public static void setItemHelper(PdpTruckProvider instance, ItemHelper itemHelper) {
        instance.itemHelper = itemHelper;
    }

    public static void setOrderRepository(PdpTruckProvider instance, ItemRepository orderRepository) {
        instance.orderRepository = orderRepository;
    }

    public static void setPricingHelper(PdpTruckProvider instance, OrderHelper pricingHelper) {
        instance.pricingHelper = pricingHelper;
    }

    public static void setTruckHelper(PdpTruckProvider instance, PromotionComboMapper truckHelper) {
        instance.truckHelper = truckHelper;
    }

    public static void setHandler(PdpTruckProvider instance, TruckOrderHandler handler) {
        instance.handler = handler;
    }
}
