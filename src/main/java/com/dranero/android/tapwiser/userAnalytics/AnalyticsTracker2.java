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
import com.dranero.android.orderhistory.event.OrderStatusEvent;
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
 * Contract for recording user analytics events; each method maps one app action to one tracked
 * event, and implementations decide how and where it is sent.
 */
public interface AnalyticsTracker2 {
    public void trackWelcome();

    /**
     * Generic entry point for events that have no dedicated method; category and action name the
     * event and properties carries its payload.
     */
    public void trackEventWithProperties(String category, String action, Properties properties);

    public void trackCancellationEvent(CancellationEvent event);

    public void trackLogout();

    public void trackFavorite(String categoryName, String brand);

    public void trackProfile(Properties properties);

    public void trackAppClose();

    public void trackBrandView(Properties properties);

    public void trackWishlist(Properties properties);

    /**
     * Called when a recommended item is tapped; recommender type and card location tell which
     * recommender and which card produced the tap.
     */
    public void trackRecommendationItemClicked(Item item, RecommendationItem recommendationItem, String source,
                                               RecommenderType recommenderType, CardLocation cardLocation);

    public void trackCancellation(Order order, CancellationOderForSegment cancellationOrder);

    public void trackRecommenderDisplayed(RecommenderType recommenderType, CardLocation cardLocation);

    public void trackBanner(String id, int value, boolean py, String center);

    public void trackBannerClick(String value, int percent, String center, String name);

    public void trackSettings(Properties properties);

    public void subscribeEventHandler(EventHandler.Listener eventHandler);

    /**
     * Records a completed purchase for the given order; orderID is passed separately from the
     * order object.
     */
    public void trackPurchase(com.dranero.android.tapwiser.model.Order order, String orderID);

    public void trackAlert(Properties properties);

    public void trackProductAdded(Product product, String categoryName, int position, int quantity, int total, String source);

    public void trackPromotionClick(UnifiedPromotionDomain promotion, int position);

    public void trackSurvey(String id, String signal);

    public void trackSocialShare(Properties properties);

    public void trackTutorial(String stepName);

    /**
     * prevSize and currentSize are the list sizes before and after a page load, so the event can
     * show how many items the page added.
     */
    public void trackPagination(Properties properties, int prevSize, int currentSize, String containerID);

    public void trackComboView(ComboDomain combo);

    public void trackUserProfile(User user, String type);

    public void trackOnboarding(Properties properties);

    public void trackMenu(Properties properties);

    public void trackOrderDetail(String orderID, com.dranero.android.tapwiser.model.Order order);

    /**
     * Amounts are boxed Doubles and isPaymentSkipped is a Boolean, so callers may pass null for
     * values an order does not have.
     */
    public void trackOrderCompleted(String eventName, Properties[] products, String paymentMethod, Double total,
                                    String deliveryDate, Double subtotal, Double taxes, Double discount, Double deposit,
                                    Double serviceFee, Double interest, Boolean isPaymentSkipped);

    public void trackAttribute(String key, String value);

    public void trackOrderStatusChange(OrderStatusEvent event);

    public void trackCancellationPopupEvent(CancellationPopupEvent event);

    public void trackCoupon(Properties properties);

    public void trackSearch(Properties properties);

    /**
     * Reports the payment summary breakdown; the fee and tax arguments are boxed and may be null
     * when a fee does not apply.
     */
    public void trackPaymentSummary(Boolean isPaymentSkipped, Double plasticFee, String deliveryMethodName, Double startUpFee,
                                    Double drumFee, Double totalTaxes, Double totalCost, Double deposit, Double serviceFee);

    public void trackRecommenderClosed(RecommenderType recommenderType, CardLocation cardLocation);

    public void trackReload();

    public void trackSync(String status);

    public void trackQuickOrder(QuickOrderLocation location, String source);

    public void trackCartError(String name, String type);

    public void trackFilter(Properties properties);

    public void trackCartView(Properties properties);

    /**
     * isCartSyncJob tells a background cart sync job apart from a sync started in the foreground.
     */
    public void trackCartItemsSync(NetschedulerHandler netschedulerHandler, DataSession dataSession, boolean isCartSyncJob);

    public void trackPageView(Properties properties);

    public void trackUserProperties(Map<String, String> userProperties);

    public void trackLogin(String username, String system);

    public void trackWarning(String title);

    public void trackNetwork(String signal);

    public void trackPermissionGranted();

    /**
     * Gathers everything the order-submitted event reports; calculatedCartValue is supplied by the
     * caller instead of being read from the order.
     */
    public void trackOrderSubmitted(DataSession dataSession, AccountDeliveryHelper accountDeliveryHelper,
                                    Account currentAccount, String accountType,
                                    com.dranero.android.tapwiser.model.Order order,
                                    List<Product> addedProducts, String modelName, double calculatedCartValue,
                                    boolean isOpenPrice, boolean isPayPerUse);

    public void trackState(String state, String id);

    public void trackLocation();

    public void trackAppUpdate();

    /**
     * Like trackUserProperties, but the properties are attached to the given account instead of
     * the current one.
     */
    public void trackUserPropertiesForAccount(Map<String, String> userProperties, String accountId);

    public void trackCartEmpty();

    public void trackRecommendationItemAdded(Item item, RecommendationItem recommendationItem, RecommenderType recommenderType,
                                             String source, String location, int quantity, CardLocation cardLocation,
                                             Combo combo, MethodType methodType);

    public void trackPushOpen();

    public void trackSignOut();

    public void trackExperiment(Experiment experiment, Variation variation);

    public void trackShare(String orderID, String name);

    /**
     * time is a long timestamp and latitude and longitude are passed as raw doubles.
     */
    public void trackLocationUpdate(long time, double latitude, double longitude);

    public void trackPrompt(String name, String title, String body, String response);

    public void trackRecommendationImpression(RecommenderType recommenderType, RecommendationItem recommendationItem,
                                              String location, CardLocation cardLocation);

    public void trackExposure(String category, String action, String label);

    public void trackRefresh(Properties properties);

    public void trackHistory(Properties properties);

    public void subscribeCallbackHandler(EventHandler.Callback callbackHandler);

    public void trackTimer(Properties properties);

    public void trackOrderHistoryEvent(OrderHistoryEvent event);

    public void trackProductList(List<Map<String, Object>> products);

    public void trackGroupEvent(String type, Properties[] properties);

    public void trackOrderDetailsEvent(OrderDetailsEvent event);

    public void trackInboxOpen();

    public void trackNotification(Properties properties);

    public void trackAccountSwitch();

    /**
     * The callback is given so the caller can react once the event has been handled.
     */
    public void trackWithCallback(String name, String eventName, String url, AnalyticsCallback callback);

    public void trackCheckout(Properties properties);

    public void trackStartSession();

    public void trackForm(String name, String eventName, String label);

    /**
     * Asks the implementation to send any queued events now.
     */
    public void flush();

    public void trackProductRemoved(Product product, String categoryName, int position, int quantity, int total);

    public void trackEmailEvent(String action, String label);

    public void trackHelp(Properties properties);

    public void trackTransaction(String source, String target, String label, int total, String targetPath);

    public void trackAdClick(String name, String url, int value);

    public void trackCategoryView(Properties properties);

    public void trackAppOpen();

    public void trackRating(Properties properties);

    public void trackProductView(Properties properties);

    public void trackScreenView(Properties properties);

    public void trackListLoaded(String name, String source, int count);

    /**
     * Clears tracking state, for example when the session ends or the user changes.
     */
    public void reset();

    /**
     * isOpenPrice and isPayPerUse mark the pricing mode, so the same change can be told apart
     * across modes.
     */
    public void trackPriceChange(Pricing pricing, String orderID, String source, double value, boolean isOpenPrice, boolean isPayPerUse);

    public void trackDealsView(Properties properties);

    public void trackInvoiceView(Properties properties);

    public void trackEndSession();

    public void trackTag(String tag);

    public void trackQuantityChange(String itemID, String source, int oldQuantity, int newQuantity);

    public void trackSubmit(String accountId, String paymentID, String name);

    public void trackOffline(String source);

    public void trackButtonClick(String buttonName);

    public void trackAccountView(Properties properties);

    /**
     * Records a completed payment; it takes both a mock payment id and a real payment id.
     */
    public void trackPaymentComplete(String mockPaymentId, String paymentID, com.dranero.android.tapwiser.model.Order order,
                                     String delivery, double totalCost, boolean isOpenPrice, boolean isPayPerUse);

    public void trackCartCleared();

    public void trackBrandList(String title, List<Brand> brands);

    /**
     * Reports a batch of impressions for one card location in a single call, unlike
     * trackRecommendationImpression, which reports one item.
     */
    public void trackRecommendationImpressions(CardLocation cardLocation, List<RecommendationItem> recommendedItems, String location);

    public void trackError(String message);

    public void trackOrderListView();

    /** An event of the given name with its properties. */
    public void track(String event, Properties properties);

    /** A screen the user opened. */
    public void screen(String name);
}
