/*
 * Routes analytics calls made through the AnalyticsTracker2 interface to the Appboy (Braze) SDK,
 * and the only call that reaches Appboy is trackPaymentComplete. That method walks the order's
 * priced products and logs one Order Completed custom event per product, each carrying that
 * product's own properties plus the same order-level totals. Totals are rounded through
 * DecimalFormatter, the delivery date is re-formatted by a FullDateFormatter held per instance,
 * and the currency code fixed at construction is stamped on every event. Every other public method
 * writes the same verbose log line under the BrazeAnalytics tag and sends nothing. No call order
 * is required, since the class keeps no mutable state.
 */
package com.dranero.android.tapwiser.userAnalytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dranero.android.beerrecommender.enums.CardLocation;
import com.dranero.android.beerrecommender.enums.MethodType;
import com.dranero.android.beerrecommender.enums.QuickOrderLocation;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.beerrecommender.model.RecommendationItem;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain;
import com.dranero.android.orderhistory.event.EcommerceEvent;
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment;
import com.dranero.android.sdk.commons.events.EventHandler;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.FullDateFormatter;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.optimizely.ab.config.Experiment;
import com.optimizely.ab.config.Variation;
import com.segment.analytics.Properties;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only final fields set in the constructor, so one instance can serve every call; the Appboy
 * handle comes from the SDK's Appboy.getInstance accessor rather than being built here.
 */
public class BrazeAnalytics implements AnalyticsTracker2 {

    private final Appboy appboy;
    /**
     * One formatter per tracker, used only inside trackPaymentComplete to parse the incoming
     * delivery date and print it in US form.
     */
    private final FullDateFormatter helper = new FullDateFormatter();
    private final String currencyCode;

    /**
     * The context is used only to look up the Appboy instance and is not stored.
     */
    public BrazeAnalytics(Context context, @NonNull String currencyCode) {
        this.appboy = Appboy.getInstance(context);
        this.currencyCode = currencyCode;
    }

    /**
     * Logs nothing when order is null, when it has no pricing or when pricing has no product list;
     * otherwise every order-level value is computed once before the loop, so an order with three
     * products yields three Order Completed events with identical totals.
     */
    @Override
    public void trackPaymentComplete(String checkoutId, String orderId, Order order, String deliveryDate, double shipping, boolean containsQuickOrder, boolean cartEdited) {
        if (order != null) {
            Pricing pricing = order.getPricing();
            if (pricing != null && pricing.getOrderProducts() != null) {
                // Shipping comes from the caller's argument, not from pricing, and is rounded
                // before it enters revenue.
                double shippingValue = DecimalFormatter.round(shipping);
                int pointsEarned = order.getPointsEarned();
                // points_redeemed is filled from this combo point sum rather than from a field of
                // the order; see sumComboPoints for a missing pricing.
                int sumComboPoints = sumComboPoints(order);
                // Tax, cost and discount are each rounded on their own, so the revenue below is
                // derived from rounded inputs.
                double taxAmount = DecimalFormatter.round(pricing.getTaxAmount());
                double costValue = DecimalFormatter.round(pricing.getCost());
                double discountAmount = DecimalFormatter.round(pricing.getDiscountAmount());
                // getPaymentCondition() is dereferenced with no null check, so the order must
                // carry a payment condition whenever its pricing and products are present.
                String paymentMethodForSegment = order.getPaymentCondition().getPaymentMethodForSegment();
                // Revenue is cost less tax and shipping, then rounded again; the discount is not
                // subtracted. Example: cost 120.00, tax 12.50 and shipping 7.50 give revenue
                // 100.00, while total stays 120.00.
                double revenue = DecimalFormatter.round(costValue - taxAmount - shippingValue);
                // The date is parsed and re-formatted once and shared by all events of this call;
                // how an unparsable string comes out depends on FullDateFormatter.
                Date parsedDate = this.helper.parseDate(deliveryDate);
                String usDate = this.helper.formatUsDate(parsedDate);
                List<Product> orderProducts = pricing.getOrderProducts();
                for (Product product : orderProducts) {
                    // indexOf searches by equals from the start of the list, so two products that
                    // compare equal both get the index of the first one, and that index is what
                    // analyticsProperties receives.
                    int index = orderProducts.indexOf(product) ;
                    if ( index != -1 ) {
                        // Product-level properties for this position seed the event, and the
                        // order-level keys below are added to the same property set.
                        JSONObject properties = new JSONObject(product.analyticsProperties(index));
                        AppboyProperties appboyProperties = new AppboyProperties(properties);

                        // cart_id comes from order.getOrderID(), while order_id below comes from
                        // the orderId parameter; the two may differ, and both are sent.
                        appboyProperties.addProperty("cart_id", StringUtils2.safeString(order.getOrderID()));
                        appboyProperties.addProperty("checkout_id", StringUtils2.safeString(checkoutId));
                        appboyProperties.addProperty("currency", StringUtils2.safeString(currencyCode));
                        appboyProperties.addProperty("delivery_date", StringUtils2.safeString(usDate));
                        // The discount is reported on its own and takes no part in revenue or
                        // total.
                        appboyProperties.addProperty("discount", discountAmount);
                        appboyProperties.addProperty("order_id", StringUtils2.safeString(orderId));
                        appboyProperties.addProperty("points_earned", pointsEarned);
                        appboyProperties.addProperty("points_redeemed", sumComboPoints);
                        appboyProperties.addProperty("revenue", revenue);
                        appboyProperties.addProperty("shipping", shippingValue);
                        appboyProperties.addProperty("tax", taxAmount);
                        // total is the rounded pricing cost as is, the figure from which tax and
                        // shipping were taken to get revenue.
                        appboyProperties.addProperty("total", costValue);
                        appboyProperties.addProperty("payment_method", StringUtils2.safeString(paymentMethodForSegment));
                        appboy.logCustomEvent("Order Completed", appboyProperties);
                    }

                }
            }
        }
    }

    /**
     * Adds up getPoints() of each combo in the order's pricing; a null order or a null pricing
     * gives 0, and getOrderCombos() must return a list, possibly empty, for the loop to run.
     * Example: two combos worth 50 and 30 points give 80.
     */
    private int sumComboPoints(Order order) {
        if (order == null) {
            return 0;
        }

        final Pricing pricing = order.getPricing();
        // An empty list takes the place of a missing pricing so the loop below runs zero times.
        final List<Combo> orderCombos = pricing != null ? pricing.getOrderCombos() : Collections.<Combo>emptyList();

        int points = 0;

        for(Combo combo: orderCombos) {
            points += combo.getPoints();
        }

        return points;
    }

    public void trackProperties(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    /**
     * Session hooks such as endSession and startSession keep no session state here; the call
     * returns after logging.
     */
    @Override
    public void endSession() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void flushEvents() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void startSession() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackAccountSwitch() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackAdClick(String location, String name, int position) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackAlert(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackAppClose() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackAppUpdate() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackAttribute(String name, String value) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackBanner(String location, int position, boolean isPromo, String imageUrl) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackBannerClick(String location, int position, String destination, String imageUrl) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackBrandList(String screenName, List<Brand> brandList) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackBrandView(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackButtonTap(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackCartCleared() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackCartEmpty() {

        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    /**
     * The handler and data session arguments are not touched, so this call starts no network or
     * database work.
     */
    @Override
    public void trackCartItemsSync(NetschedulerHandler netschedulerHandler, DataSession dataSession, boolean cartEdited) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackCartView(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackCategoryView(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackCheckout(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackComboRecommendation(Item item, RecommendationItem recommendationItem, RecommenderType recommenderType, String name, String description,
                                         int position, CardLocation cardLocation, Combo combo, MethodType methodType) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackComboView(ComboDomain comboDomain) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackCoupon(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * Neither the map nor the event name is passed on, so values sent through this method do not
     * reach Appboy.
     */
    @Override
    public void trackCustomEvent(Map<String, String> propertiesMap, String eventName) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    public void trackDeepLink(String deepLink) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackDialog(String location, String value, String description) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackEcommerceEvent(EcommerceEvent event) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackEmailEvent(String event, String linkUrl) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackEmptyState(String className) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    public void trackEvent(String eventName, String eventGroup) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackEventWithProperties(String eventName, String eventGroup, Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackExperiment(Experiment experiment, Variation variation) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackExposure(String location, String description, String exposure) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackFavorite(String type, String name) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackFeedback(com.dranero.android.orderhistory.event.CancellationPopupEvent cancellationPopupEvent) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackFilter(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackGroupEvent(String groupID, Properties[] properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackHelp(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackHistory(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackInboxOpen() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackItemViewed(String productId, String productName, int products) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackLocation() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackLocationUpdate(long timestamp, double latitude, double longitude) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * accountId and status go nowhere; the Appboy user is left as it was.
     */
    @Override
    public void trackLogin(String accountId, String status) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackLogout() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackMenu(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackNetwork(String type) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackNotification(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackOffline(String reachability) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackOnboarding(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * Its Order parameter is the order-history list model, written fully qualified because the
     * tapwiser model Order is already imported; the other orderhistory event types nearby are
     * qualified the same way.
     */
    @Override
    public void trackOrderCancellation(com.dranero.android.orderhistory.models.orderlist.Order order, CancellationOderForSegment cancellationOderForSegment) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackOrderDetail(String orderId, Order order) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackOrderPlaced(Order order, String orderId) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackOrderStatus(com.dranero.android.orderhistory.event.CancellationEvent cancellationEvent) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackOrderStatusChange(com.dranero.android.orderhistory.event.OrderStatusChangeEvent orderEventStatusChange) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * The first parameter is a LocalDatabase despite its name; none of the ten arguments is read.
     */
    @Override
    public void trackOrderSubmitted(com.dranero.android.tapwiser.common.LocalDatabase dataSession,
                                    AccountDeliveryHelper accountDeliveryHelper,
                                    Account account,
                                    String orderID,
                                    Order order,
                                    List<Product> products,
                                    String nextDeliveryDate,
                                    double orderDeadline,
                                    boolean isFirstOrder,
                                    boolean cartVersionChanged) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackOrderSync(com.dranero.android.orderhistory.event.OrderSyncEvent orderSyncEvent) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPageView(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPagination(Properties properties, int pageIndex, int cardIndex, String destination) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackMyTruckScreen(Boolean isOnline, Double originalAmount, String currency, Double minOrderAmount, Double tax, Double subtotal, Double orderTotal, Double shipping, Double points) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPermission(String permissionType, String permissionStatus) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPermissionGranted() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPriceChange(Pricing pricing, String productName, String description, double newPrice, boolean reprice, boolean isCheckout) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * Cart changes such as an added or removed product are not sent one by one; only
     * trackPaymentComplete reports products to Appboy.
     */
    @Override
    public void trackProductAdded(Product product, String productSegment, int qty, int products, int addedQty, String category) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackProductRemoved(Product product, String productSegment, int quantity, int products, int removedQty) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackProductView(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackProfile(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPromotion(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPromotionView(UnifiedPromotionDomain currentPromotion, int position) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * The totals passed here are not kept for trackPaymentComplete, which recomputes its figures
     * from the order's pricing.
     */
    @Override
    public void trackCheckoutStarted(String location, Properties[] products, String currency, Double subTotal, String paymentMethod, Double shippingAmount, Double taxAmount, Double discountAmount, Double grandTotal, Double revenue, Double rewardPoints, Boolean isOnline) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackPushOpen() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackQuantityChange(String nameOfProduct, String productId, int previousQuantity,
                                    int currentQuantity) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackQuickOrder(QuickOrderLocation quickOrderLocation, String description) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackRating(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackRecommendationClick(Item item, RecommendationItem recommendationItem, String name, RecommenderType recommenderType, CardLocation cardLocation) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackRecommendationImpression(RecommenderType recommenderType, CardLocation cardLocation) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackRecommendationList(CardLocation cardLocation, List<RecommendationItem> list, String description) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackRecommendationTap(RecommenderType recommenderType, RecommendationItem recommendationItem, String name, CardLocation cardLocation) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackRecommendationView(RecommenderType recommenderType, CardLocation cardLocation) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackRefresh(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * trackReload has this no-argument form and a Properties form further down; both only log.
     */
    @Override
    public void trackReload() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * Clears nothing, since the class keeps no mutable state, and leaves Appboy's own user data as
     * it is.
     */
    @Override
    public void reset() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSearch(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSearchResults() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSessionStart() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSettings(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackShare(String location, String url) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSignOut() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSocialShare(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSubmit(String destination, String method, String status) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSurvey(String name, String rating) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackSyncStatus(String status) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackTag(String orderID) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackTimer(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackTransaction(String orderID, String accountId, String nameOfProduct, int price, String oType) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    @Override
    public void trackTutorial(String tutorialName) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");

    }

    /**
     * User profile and property calls leave Appboy user attributes untouched.
     */
    @Override
    public void trackUserProfile(User user, String eventName) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackUserProperties(Map<String, String> propertiesMap) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackVariantEvent(String location, String adSpot, String encodedString, String imageUrl) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackWarning(String version) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackReload(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackWelcome() {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    /**
     * Neither the callback nor the listener is kept, so a handler subscribed here is never invoked
     * by this tracker.
     */
    @Override
    public void subscribeCallbackHandler(EventHandler.Callback callbackHandler) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void subscribeEventHandler(EventHandler.Listener eventHandler) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    /**
     * Receives an EmptyPayload as its handler argument and does not inspect it.
     */
    @Override
    public void trackWithCallback(String eventName, String eventCategory, String eventAction, EmptyPayload eventHandler) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void trackWishlist(Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    /**
     * The bulk list is neither iterated nor sent, and is left as passed in.
     */
    @Override
    public void trackBulkEvents(List<Map<String, Object>> bulkEvents) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    /**
     * The generic track and screen entry points also only log, so events routed through them are
     * not sent to Appboy.
     */
    @Override
    public void track(String event, Properties properties) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }

    @Override
    public void screen(String name) {
        SDKLogs.INSTANCE.verboseWithTag("BrazeAnalytics","Braze not implemented yet!");
    }
}
