/*
 * Declares the analytics calls that an app-wide tracker implementation answers, covering screens,
 * cart and order events, recommendations, promotions, sessions, identity and raw named events.
 * Every default method here has an empty body, so an implementation overrides only the events it
 * reports and silently drops the rest. Every class that implements the interface must provide each
 * abstract method. Several events come as near-duplicate pairs where one is default and one
 * abstract, so whether a call reaches a backend depends on which of the pair the implementation
 * overrides.
 */
package com.dranero.android.tapwiser.userAnalytics;

import com.dranero.android.beerrecommender.enums.CardLocation;
import com.dranero.android.beerrecommender.enums.MethodType;
import com.dranero.android.beerrecommender.enums.QuickOrderLocation;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.beerrecommender.model.RecommendationItem;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain;
import com.dranero.android.orderhistory.event.CancellationEvent;
import com.dranero.android.orderhistory.event.CancellationPopupEvent;
import com.dranero.android.orderhistory.event.OrderDetailsEvent;
import com.dranero.android.orderhistory.event.OrderHistoryEvent;
import com.dranero.android.orderhistory.event.OrderStatusChangeEvent;
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment;
import com.dranero.android.orderhistory.models.orderlist.Order;
import com.dranero.android.sdk.commons.events.EventHandler;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.optimizely.ab.config.Experiment;
import com.optimizely.ab.config.Variation;
import com.segment.analytics.Properties;

import java.util.List;
import java.util.Map;

/**
 * Adding a method here as abstract stops every implementing class from compiling until it supplies
 * a body. Adding it as a default with an empty body keeps them compiling, and the new event does
 * nothing wherever it is not overridden.
 */
public interface AnalyticsTracker2 {
    public void trackWelcome();

    /**
     * Does nothing unless overridden, unlike the abstract track(String, Properties), so events
     * sent through this call can vanish without any error.
     */
    default void trackEventWithProperties(String category, String action, Properties properties) {
    }

    default void trackCancellationEvent(CancellationEvent event) {
    }

    public void trackLogout();

    public void trackFavorite(String categoryName, String brand);

    public void trackProfile(Properties properties);

    default void trackAppClose() {
    }

    public void trackBrandView(Properties properties);

    public void trackWishlist(Properties properties);

    default void trackRecommendationItemClicked(Item item, RecommendationItem recommendationItem, String source,
                                               RecommenderType recommenderType, CardLocation cardLocation) {
    }

    /**
     * Order here is the order-history list model imported above. It is a different class from
     * com.dranero.android.tapwiser.model.Order, which trackPurchase, trackOrderDetail and the
     * other order methods name by full path.
     */
    default void trackCancellation(Order order, CancellationOderForSegment cancellationOrder) {
    }

    default void trackRecommenderDisplayed(RecommenderType recommenderType, CardLocation cardLocation) {
    }

    default void trackBanner(String id, int value, boolean py, String center) {
    }

    public void trackBannerClick(String value, int percent, String center, String name);

    public void trackSettings(Properties properties);

    /**
     * Overloaded with the EventHandler.ScreenEvent version further down; the compiler picks the
     * overload from the argument's static type, and both are empty unless overridden.
     */
    default void subscribeEventHandler(EventHandler.Listener eventHandler) {
    }

    default void trackPurchase(com.dranero.android.tapwiser.model.Order order, String orderID) {
    }

    public void trackAlert(Properties properties);

    public void trackProductAdded(Product product, String categoryName, int position, int quantity, int total, String source);

    default void trackPromotionClick(UnifiedPromotionDomain promotion, int position) {
    }

    public void trackSurvey(String id, String signal);

    public void trackSocialShare(Properties properties);

    public void trackTutorial(String stepName);

    public void trackPagination(Properties properties, int prevSize, int currentSize, String containerID);

    public void trackComboView(ComboDomain combo);

    default void trackUserProfile(User user, String type) {
    }

    public void trackOnboarding(Properties properties);

    public void trackMenu(Properties properties);

    public void trackOrderDetail(String orderID, com.dranero.android.tapwiser.model.Order order);

    /**
     * The boxed amounts and isPaymentSkipped may arrive as null, and an overriding body that
     * unboxes them to double or boolean throws NullPointerException. A second overload at the end
     * of the interface takes the order model and primitive values instead.
     */
    default void trackOrderCompleted(String eventName, Properties[] products, String paymentMethod, Double total,
                                    String deliveryDate, Double subtotal, Double taxes, Double discount, Double deposit,
                                    Double serviceFee, Double interest, Boolean isPaymentSkipped) {
    }

    public void trackAttribute(String key, String value);

    public void trackOrderStatusChange(OrderStatusChangeEvent event);

    default void trackCancellationPopupEvent(CancellationPopupEvent event) {
    }

    public void trackCoupon(Properties properties);

    public void trackSearch(Properties properties);

    /**
     * Reports the priced truck; the amounts are boxed and may be null.
     */
    default void trackMyTruckScreen(Boolean orderMinimumStatus, Double creditAvailable, String deliveryDate, Double creditsApplied,
                                    Double subtotal, Double tax, Double shipping, Double profitMargin, Double total) {
    }

    default void trackRecommenderClosed(RecommenderType recommenderType, CardLocation cardLocation) {
    }

    public void trackReload();

    default void trackSync(String status) {
    }

    public void trackQuickOrder(QuickOrderLocation location, String source);

    default void trackCartError(String name, String type) {
    }

    public void trackFilter(Properties properties);

    public void trackCartView(Properties properties);

    default void trackCartItemsSync(NetschedulerHandler netschedulerHandler, DataSession dataSession, boolean isCartSyncJob) {
    }

    default void trackPageView(Properties properties) {
    }

    public void trackUserProperties(Map<String, String> userProperties);

    public void trackLogin(String username, String system);

    public void trackWarning(String title);

    public void trackNetwork(String signal);

    public void trackPermissionGranted();

    /**
     * dataSession is typed LocalDatabase, not the DataSession that trackCartItemsSync takes. The
     * cart value and both flags are primitives, so unlike the boxed amounts of the checkout
     * methods they can never be null.
     */
    public void trackOrderSubmitted(com.dranero.android.tapwiser.common.LocalDatabase dataSession, AccountDeliveryHelper accountDeliveryHelper,
                                    Account currentAccount, String accountType,
                                    com.dranero.android.tapwiser.model.Order order,
                                    List<Product> addedProducts, String modelName, double calculatedCartValue,
                                    boolean isOpenPrice, boolean isPayPerUse);

    default void trackState(String state, String id) {
    }

    default void trackLocation() {
    }

    public void trackAppUpdate();

    default void trackUserPropertiesForAccount(Map<String, String> userProperties, String accountId) {
    }

    public void trackCartEmpty();

    default void trackRecommendationItemAdded(Item item, RecommendationItem recommendationItem, RecommenderType recommenderType,
                                             String source, String location, int quantity, CardLocation cardLocation,
                                             Combo combo, MethodType methodType) {
    }

    public void trackPushOpen();

    /**
     * Empty default, separate from the abstract trackLogout; an implementation that provides only
     * trackLogout reports nothing when this is called.
     */
    default void trackSignOut() {
    }

    public void trackExperiment(Experiment experiment, Variation variation);

    public void trackShare(String orderID, String name);

    public void trackLocationUpdate(long time, double latitude, double longitude);

    default void trackPrompt(String name, String title, String body, String response) {
    }

    /**
     * A two-argument overload further down takes no item or location. Both are empty defaults, so
     * an implementation must override the overload its callers actually use.
     */
    default void trackRecommendationImpression(RecommenderType recommenderType, RecommendationItem recommendationItem,
                                              String location, CardLocation cardLocation) {
    }

    public void trackExposure(String category, String action, String label);

    public void trackRefresh(Properties properties);

    public void trackHistory(Properties properties);

    /**
     * Overloaded with the EventHandler.TrackEvent version further down; both do nothing unless
     * overridden.
     */
    default void subscribeCallbackHandler(EventHandler.Callback callbackHandler) {
    }

    public void trackTimer(Properties properties);

    default void trackOrderHistoryEvent(OrderHistoryEvent event) {
    }

    default void trackProductList(List<Map<String, Object>> products) {
    }

    public void trackGroupEvent(String type, Properties[] properties);

    default void trackOrderDetailsEvent(OrderDetailsEvent event) {
    }

    public void trackInboxOpen();

    public void trackNotification(Properties properties);

    public void trackAccountSwitch();

    default void trackWithCallback(String name, String eventName, String url, EmptyPayload callback) {
    }

    public void trackCheckout(Properties properties);

    /**
     * One of three session-start calls. This one and trackSessionStart are empty unless
     * overridden, whereas startSession is abstract and always reaches the implementation.
     */
    default void trackStartSession() {
    }

    default void trackForm(String name, String eventName, String label) {
    }

    /**
     * Empty by default and distinct from flushEvents, which every implementation must provide;
     * calling this on an implementation that does not override it sends nothing.
     */
    default void flush() {
    }

    public void trackProductRemoved(Product product, String categoryName, int position, int quantity, int total);

    public void trackEmailEvent(String action, String label);

    public void trackHelp(Properties properties);

    public void trackTransaction(String source, String target, String label, int total, String targetPath);

    public void trackAdClick(String name, String url, int value);

    public void trackCategoryView(Properties properties);

    default void trackAppOpen() {
    }

    public void trackRating(Properties properties);

    public void trackProductView(Properties properties);

    default void trackScreenView(Properties properties) {
    }

    default void trackListLoaded(String name, String source, int count) {
    }

    public void reset();

    public void trackPriceChange(Pricing pricing, String orderID, String source, double value, boolean isOpenPrice, boolean isPayPerUse);

    default void trackDealsView(Properties properties) {
    }

    default void trackInvoiceView(Properties properties) {
    }

    /**
     * Empty default, distinct from the abstract endSession.
     */
    default void trackEndSession() {
    }

    public void trackTag(String tag);

    default void trackQuantityChange(String itemID, String source, int oldQuantity, int newQuantity) {
    }

    default void trackSubmit(String accountId, String paymentID, String name) {
    }

    public void trackOffline(String source);

    default void trackButtonClick(String buttonName) {
    }

    default void trackAccountView(Properties properties) {
    }

    default void trackPaymentComplete(String mockPaymentId, String paymentID, com.dranero.android.tapwiser.model.Order order,
                                     String delivery, double totalCost, boolean isOpenPrice, boolean isPayPerUse) {
    }

    default void trackCartCleared() {
    }

    public void trackBrandList(String title, List<Brand> brands);

    default void trackRecommendationImpressions(CardLocation cardLocation, List<RecommendationItem> recommendedItems, String location) {
    }

    default void trackError(String message) {
    }

    default void trackOrderListView() {
    }

    /** An event of the given name with its properties. */
    public void track(String event, Properties properties);

    /** A screen the user opened. */
    public void screen(String name);

    // Calls that the tattler hands on to its trackers.

    public void endSession();

    /**
     * Required of every implementation, unlike the default flush.
     */
    public void flushEvents();

    public void startSession();

    default void subscribeCallbackHandler(EventHandler.TrackEvent callbackHandler) {
    }

    default void subscribeEventHandler(EventHandler.ScreenEvent eventHandler) {
    }

    public void trackBulkEvents(List<Map<String, Object>> items);

    public void trackButtonTap(Properties properties);

    default void trackComboRecommendation(Item item, RecommendationItem recommendationItem, RecommenderType recommenderType, String name, String description, int position, CardLocation cardLocation, Combo combo, MethodType methodType) {
    }

    public void trackCustomEvent(Map<String, String> filters, String name);

    default void trackDeepLink(String button, String platform) {
    }

    default void trackDialog(String location, String value, String description) {
    }

    public void trackEcommerceEvent(com.dranero.android.orderhistory.event.EcommerceEvent eventHandler);

    public void trackEmptyState(String selectedSection);

    /**
     * Takes the same CancellationPopupEvent type as trackCancellationPopupEvent, but the two are
     * separate empty defaults. An implementation overriding one does not receive calls made to the
     * other.
     */
    default void trackFeedback(com.dranero.android.orderhistory.event.CancellationPopupEvent cancellationPopupEvent) {
    }

    default void trackItemViewed(String productId, String productName, int products) {
    }

    /**
     * Same parameter types as the default trackCancellation, but abstract, so every implementation
     * receives this call.
     */
    public void trackOrderCancellation(com.dranero.android.orderhistory.models.orderlist.Order order, CancellationOderForSegment orderSegmentEvent);

    public void trackOrderPlaced(com.dranero.android.tapwiser.model.Order orderResponse, String referrer);

    default void trackFreeGoodAdded(String sku, int quantity, boolean mandatory, String expirationDate) {
    }

    /**
     * Takes a CancellationEvent like the default trackCancellationEvent, but is abstract.
     */
    public void trackOrderStatus(CancellationEvent event);

    public void trackOrderSync(com.dranero.android.orderhistory.event.OrderSyncEvent event);

    public void trackPermission(String selection, String placeholder);

    default void trackPromotion(Properties properties) {
    }

    public void trackPromotionView(UnifiedPromotionDomain promotionDomain, int position);

    /**
     * orderMinimumStatus is a String here but a Boolean in trackMyTruckScreen. All boxed amounts
     * and isFlexibleDateAvailable may be null, so an overriding body must check them before
     * unboxing.
     */
    default void trackCheckoutStarted(String cartId, Properties[] products, String orderMinimumStatus, Double creditAvailable, String deliveryDate, Double creditsApplied, Double subtotal, Double tax, Double shipping, Double profitMargin, Double total, Boolean isFlexibleDateAvailable) {
    }

    /**
     * Same parameter types as the default trackRecommendationItemClicked, but abstract, so every
     * implementation receives this call.
     */
    public void trackRecommendationClick(Item productItem, RecommendationItem recommendationItem, String referrer, RecommenderType type, CardLocation location);

    default void trackRecommendationImpression(RecommenderType recommenderType, CardLocation cardLocation) {
    }

    default void trackRecommendationList(CardLocation cardLocation, List<RecommendationItem> list, String description) {
    }

    public void trackRecommendationTap(RecommenderType recommenderType, RecommendationItem recommendationItem, String recommendationId, CardLocation cardLocation);

    /**
     * Same parameter types as the default trackRecommenderDisplayed and the two-argument
     * trackRecommendationImpression, but abstract.
     */
    public void trackRecommendationView(RecommenderType recommenderType, CardLocation cardLocation);

    /**
     * Overloads the abstract no-argument trackReload; this version is empty unless overridden.
     */
    default void trackReload(Properties properties) {
    }

    default void trackSearchResults() {
    }

    default void trackSessionStart() {
    }

    public void trackSyncStatus(String selection);

    public void trackVariantEvent(String beesBaseUrl, String beesItem, String beesLabel, String category);

    default void trackExtra(Properties properties) {
    }

    default void trackHistoryView(Properties properties) {
    }

    default void identify(NetschedulerHandler handler, com.dranero.android.tapwiser.common.LocalDatabase localDatabase, boolean includeAccount) {
    }

    /**
     * Overloads the boxed-amount trackOrderCompleted. Here the values are primitives or references
     * to the order model, so a call cannot pass null amounts.
     */
    default void trackOrderCompleted(String checkoutId, String orderId, com.dranero.android.tapwiser.model.Order order, String newDate,
                                     double driverTips, boolean isFlexibleDateSelected, boolean isFlexibilityFeatureAvailable) {
    }
}
