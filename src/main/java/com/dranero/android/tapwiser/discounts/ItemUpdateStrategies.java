/*
 * Lets code that changes a deal item's quantity in the truck report the change through one
 * interface with two implementations: one ignores every call, and one turns each call into an
 * analytics event. The analytics version builds an event object from the kind of change, the deal,
 * the truck's current order ID and the quantities. It hands that object to DealsAnalyticsUtil and
 * then to the tracker method for that kind.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.analytics.DealsAnalyticsUtil;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

/**
 * What a deal item's quantity change in the truck reports: nothing (plain), or the product
 * added/updated/removed events of the deals page (analytics), built like ComboUpdater's.
 */
public final class ItemUpdateStrategies {

    /**
     * Private because the class only groups the nested types.
     */
    private ItemUpdateStrategies() {
    }

    /**
     * The added callback takes no free-goods quantity, unlike updated and removed.
     */
    public interface ItemUpdateStrategy {
        void onItemAdded(Deal deal, double price, int regularsQuantity, int analyticsQuantity, String source, String screenName);

        void onItemUpdated(Deal deal, double price, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String source, String screenName);

        void onItemRemoved(Deal deal, double price, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String source, String screenName);
    }

    /**
     * Every method is empty, so choosing this strategy sends no events.
     */
    public static class PlainItemUpdateStrategy implements ItemUpdateStrategy {
        @Override
        public void onItemAdded(Deal deal, double price, int regularsQuantity, int analyticsQuantity, String source, String screenName) {
        }

        @Override
        public void onItemUpdated(Deal deal, double price, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String source, String screenName) {
        }

        @Override
        public void onItemRemoved(Deal deal, double price, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String source, String screenName) {
        }
    }

    public static class AnalyticsItemUpdateStrategy implements ItemUpdateStrategy {
        private final AnalyticsTattler analyticsTracker;
        private final TruckOrderHandler truckDriver;
        private final LocalDatabase orderContext;

        /**
         * All three are used at event time. The order ID is read through truckDriver and
         * orderContext on each call, so later events show a changed order. getOrder must return an
         * order at that moment, or building the event fails.
         */
        public AnalyticsItemUpdateStrategy(AnalyticsTattler analyticsTracker, TruckOrderHandler truckDriver, LocalDatabase orderContext) {
            this.analyticsTracker = analyticsTracker;
            this.truckDriver = truckDriver;
            this.orderContext = orderContext;
        }

        /** Kind 1 is an add, 2 a removal, 3 an update. */
        private DealsAnalyticsUtil.NewProductObjectForSegmentDTO event(int kind, Deal deal, int analyticsQuantity,
                                                                       int regularsQuantity, int freeGoodsQuantity, String source) {
            // The quantities here run analytics, regulars, then free goods, unlike the callbacks'
            // order; each caller reorders its arguments to match.
            DealsAnalyticsUtil.NewProductObjectForSegmentDTO dto = new DealsAnalyticsUtil.NewProductObjectForSegmentDTO();
            dto.setFirstParameters(kind, deal, truckDriver.getOrder(orderContext).getOrderID(), null);
            dto.setOtherParameters(analyticsQuantity, regularsQuantity, freeGoodsQuantity, null, source);
            return dto;
        }

        @Override
        public void onItemAdded(Deal deal, double price, int regularsQuantity, int analyticsQuantity, String source, String screenName) {
            // An add has no free-goods count in its signature, so 0 is sent for it.
            analyticsTracker.trackProductAdded(DealsAnalyticsUtil.buildNewProductObjectForSegment(
                    event(1, deal, analyticsQuantity, regularsQuantity, 0, source)));
        }

        @Override
        public void onItemUpdated(Deal deal, double price, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String source, String screenName) {
            analyticsTracker.trackProductQuantityUpdated(DealsAnalyticsUtil.buildNewProductObjectForSegment(
                    event(3, deal, analyticsQuantity, regularsQuantity, freeGoodsQuantity, source)));
        }

        @Override
        public void onItemRemoved(Deal deal, double price, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String source, String screenName) {
            analyticsTracker.trackProductRemoved(DealsAnalyticsUtil.buildNewProductObjectForSegment(
                    event(2, deal, analyticsQuantity, regularsQuantity, freeGoodsQuantity, source)));
        }
    }
}
