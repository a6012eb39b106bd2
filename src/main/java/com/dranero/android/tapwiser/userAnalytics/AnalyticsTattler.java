/*
 * Fans each analytics call out to every tracker registered in one static map keyed by SEGMENT_KEY
 * and BRAZE_KEY, so callers record an event once and each tracker records it in its own way. The
 * static init methods register Braze in every case and Segment only when remote configuration
 * gives it a non-empty key. Most public methods loop over trackers.values() and forward their
 * arguments to a tracker method of the same or a similar name; the rest build a Segment Properties
 * object with fixed event and property names and send it through the private track helper. The map
 * is static, so every instance and the static init methods share it, and the constructor replaces
 * it outright. Calls run synchronously on the caller's thread in the map's iteration order, and an
 * exception from one tracker ends the loop before the remaining trackers see the event.
 */
package com.dranero.android.tapwiser.userAnalytics;

import android.content.Context;

import com.dranero.android.beerrecommender.enums.CardLocation;
import com.dranero.android.beerrecommender.enums.MethodType;
import com.dranero.android.beerrecommender.enums.QuickOrderLocation;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.beerrecommender.model.RecommendationItem;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain;
import com.dranero.android.orderhistory.event.CancellationEvent;
import com.dranero.android.orderhistory.event.CancellationPopupEvent;
import com.dranero.android.orderhistory.event.EcommerceEvent;
import com.dranero.android.orderhistory.event.OrderFilterEvent;
import com.dranero.android.orderhistory.event.OrderHistoryBehaviorEvent;
import com.dranero.android.orderhistory.event.OrderSelectedEvent;
import com.dranero.android.orderhistory.event.OrderStatusChangeEvent;
import com.dranero.android.orderhistory.event.OrderSyncEvent;
import com.dranero.android.orderhistory.event.ReorderEvent;
import com.dranero.android.orderhistory.event.ShopNowEvent;
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment;
import com.dranero.android.orderhistory.models.orderlist.Order;
import com.dranero.android.sdk.commons.events.EventHandler;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.optimizely.ab.config.Experiment;
import com.optimizely.ab.config.Variation;
import com.segment.analytics.Properties;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AnalyticsTattler {
    //Here we are injecting all the tracker that we want to use.
    private static Map<Integer, AnalyticsTracker2> trackers = new HashMap<>();
    /**
     * Map keys for the two trackers that the static init methods register. They are boxed Integers
     * compared by equals in the map, so the two values must stay distinct or one tracker would
     * silently replace the other.
     */
    static final Integer SEGMENT_KEY = 1;
    static final Integer BRAZE_KEY = 2;

    /**
     * Assigns the given map object itself to the static field, with no copy. Later initBraze or
     * initSegment calls therefore put into the caller's map. Any tracker registered before this
     * constructor ran is dropped unless the given map already holds it. Building a second instance
     * redirects every existing instance to the new map as well.
     */
    public AnalyticsTattler(Map<Integer, AnalyticsTracker2> trackers) {
        AnalyticsTattler.trackers = trackers;
    }

    /**
     * Sends an event with an empty label and the shared empty payload through trackWithCallback.
     * Its one caller here is trackLoggedOut, which supplies a fixed category and title.
     */
    private void trackWithEmptyPayload(String category, String title) {
        trackWithCallback(category, title, "", EmptyPayload.getEmpty());
    }

    /**
     * Forwards the four arguments unchanged to each tracker's callback-carrying track method. The
     * same payload object reaches every tracker in turn.
     */
    private void trackWithCallback(String category, String title, String label, EmptyPayload payload) {
        for (AnalyticsTracker2 tracker : trackers.values()) tracker.trackWithCallback(category, title, label, payload);
    }

    /**
     * Registers a new Braze tracker under BRAZE_KEY with no condition, built with the currency
     * code from resources. TapApplication's instance must therefore exist before this call, since
     * getCurrencyCode reads through it.
     */
    public static void initBraze(Context context){
        trackers.put(BRAZE_KEY, new BrazeAnalytics(context, getCurrencyCode()));
    }

    /**
     * Registers Segment under SEGMENT_KEY only when isSegmentEnabled holds. With an empty key
     * nothing is put and no earlier entry under SEGMENT_KEY is removed, so a Segment tracker
     * registered before stays in the map.
     */
    public static void initSegment(Context context){
        if(isSegmentEnabled()) {
            trackers.put(SEGMENT_KEY, new SegmentAnalyticsTracker(context, getCurrencyCode()));
        }
    }

    /**
     * Reads the currency_code string resource through the TapApplication singleton. Both trackers
     * receive this value when they are constructed, so both use the same code.
     */
    private static String getCurrencyCode(){
        return TapApplication.getInstance().getString(R.string.currency_code);
    }

    /**
     * Segment counts as enabled exactly when the remote-configured key is non-empty. isEmpty is
     * called on the returned value directly, so getSegmentKey has to return a non-null string.
     */
    private static boolean isSegmentEnabled(){
        return !FeatureConfigurationHelper.getSegmentKey().isEmpty();
    }

    /**
     * Passes the three strings to each tracker in the order received. With no tracker registered
     * the call does nothing.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackSubmit(String category, String title, String s3) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSubmit(category, title, s3);
        }
    }

    /**
     * Only notifies the trackers. It neither empties the map nor calls reset, so every tracker
     * stays registered and keeps whatever state it holds until reset is called separately.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackLogout() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackLogout();
        }
    }

    /**
     * The same Properties instance goes to every tracker. A tracker that changes it therefore
     * changes what each tracker after it in the loop receives; this holds for every
     * Properties-taking forwarder below.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackCoupon(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCoupon(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackLocation() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackLocation();
        }
    }

    /**
     * Bypasses the trackers map and goes to BreadCrumbTracker. If either argument is null it
     * returns before anything is set. Otherwise the customer identifier is built from the
     * account's customer ID and the user's ID, and only then is the user logged.
     */
    @SuppressWarnings("WeakerAccess")
    public void logUserIdentity(User user, Account account) {
        if(user == null || account == null){
            return;
        } else {
            BreadCrumbTracker.setCustomerIdentifier(account.getCustID(),user.getUserID());
            BreadCrumbTracker.logUser(user);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackSyncStatus(String status) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSyncStatus(status);
        }
    }

    /**
     * Calls each tracker's screen method, the same path that trackScreenView takes, so the two
     * produce the same result for the same name.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackScreen(String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.screen(screenName);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackAdClick(String id, String name, int quantity) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackAdClick(id, name, quantity);
        }
    }

    /**
     * Hands over the Pricing together with the old price and both enabled flags. The new price has
     * no argument of its own here, so any new price a tracker records can come only from the
     * Pricing object.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackPriceChange(Pricing properties, String itemId, String sku, double oldPrice, boolean oldPriceEnabled, boolean newPriceEnabled) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPriceChange(properties, itemId, sku, oldPrice, oldPriceEnabled, newPriceEnabled);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackPermission(String propertyValue, String propertyValue1) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPermission(propertyValue, propertyValue1);
        }
    }

    /**
     * The map instance is shared across trackers just as the Properties objects are, so every
     * tracker sees the same entries.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackUserProperties(Map<String, String> userProperties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackUserProperties(userProperties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackFreeGoodsSelection(String screenName, String buttonLabel) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackLogin(screenName, buttonLabel);
        }
    }

    /**
     * Does the same thing as trackCustomEventFromMap: the properties map comes first and the event
     * name second.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackCustomEvent(Map<String, String> properties, String eventName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCustomEvent(properties, eventName);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackUserProfile(User user, String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackUserProfile(user, screenName);
        }
    }

    /**
     * Each tracker present now gets the same handler. A tracker added later, for example by a
     * subsequent initSegment, is not subscribed, so this should be called after the trackers are
     * registered.
     */
    @SuppressWarnings("WeakerAccess")
    public void subscribeCallbackHandler(EventHandler.Callback handler) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.subscribeCallbackHandler(handler);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackPermissionGranted() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPermissionGranted();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackVariantEvent(String variantCategory, String variantAction, String variantLabel, String optionalValue) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackVariantEvent(variantCategory, variantAction, variantLabel, optionalValue);
        }
    }

    /**
     * Also the shared path of the four discount-tap helpers, which fix the category to "discounts"
     * and vary only the title.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackDialog(String category, String title, String label) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackDialog(category, title, label);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackSurvey(String status, String label) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSurvey(status, label);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackWishlist(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackWishlist(properties);
        }
    }

    /**
     * trackOptimizelyNotification reaches the trackers through this same tracker method.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackExperiment(Experiment experiment, Variation variation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackExperiment(experiment, variation);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackBrandView(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackBrandView(properties);
        }
    }

    /**
     * Position and visibility go to the trackers as given; this method computes nothing.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackBanner(String bannerId, int position, boolean visible, String screen) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackBanner(bannerId, position, visible, screen);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackPromotion(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPromotion(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackAlert(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackAlert(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackNotification(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackNotification(properties);
        }
    }

    /**
     * One call hands the whole list to each tracker. The list is shared between trackers and is
     * not split or copied here.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackBulkEvents(List<Map<String, Object>> events) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackBulkEvents(events);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackSocialShare(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSocialShare(properties);
        }
    }

    /**
     * Old and new quantities are sent separately. The difference, for example 2 for a change from
     * 3 to 5, is never computed in this class.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackQuantityChange(String productId, String productName, int oldQuantity, int newQuantity) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackQuantityChange(productId, productName, oldQuantity, newQuantity);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackHelp(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackHelp(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackAppClose() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackAppClose();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackMenu(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackMenu(properties);
        }
    }

    /**
     * A tracker method distinct from trackCartEmpty further down; each wrapper reaches only its
     * own method.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackCartCleared() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCartCleared();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackExtra(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackExtra(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackOnboarding(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOnboarding(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackHistory(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackHistory(properties);
        }
    }

    // The order history's user actions that My Account receives on the EventBus: each is a button
    // click of the order history screen.

    public void trackShopNow(ShopNowEvent event) {
        // The event object is not read. Which of these five methods is called alone picks the
        // button name passed to trackOrderHistoryButton.
        trackOrderHistoryButton("Shop Now");
    }

    public void trackOrderSelected(OrderSelectedEvent event) {
        trackOrderHistoryButton("Order Selected");
    }

    public void trackReorder(ReorderEvent event) {
        trackOrderHistoryButton("Reorder");
    }

    public void trackOrderFilter(OrderFilterEvent event) {
        trackOrderHistoryButton("Order Filter");
    }

    public void trackOrderHistoryBehavior(OrderHistoryBehaviorEvent event) {
        trackOrderHistoryButton("Order History Interaction");
    }

    /**
     * Every order history click becomes one "Button Clicked" event with the location fixed. For
     * example, trackReorder sends "Button Clicked" with button_name "Reorder" and location "Order
     * History".
     */
    private void trackOrderHistoryButton(String buttonName) {
        track("Button Clicked", new Properties().putValue("button_name", buttonName).putValue("location", "Order History"));
    }

    /**
     * Each tracker's startSession, distinct from trackSessionStart further down; endSession is its
     * counterpart.
     */
    @SuppressWarnings("WeakerAccess")
    public void startSession() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.startSession();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackCartView(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCartView(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackPageView(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPageView(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackHistoryView(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackHistoryView(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackBannerClick(String bannerId, int position, String clickUrl, String bannerType) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackBannerClick(bannerId, position, clickUrl, bannerType);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackButtonTap(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackButtonTap(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackEmailEvent(String category, String action) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackEmailEvent(category, action);
        }
    }

    /**
     * Passes true as the third argument. trackCartItemsSyncWithoutFlag makes the same call with
     * false, and that argument is the only difference between the two.
     */
    public void trackCartItemsSync(NetschedulerHandler netschedulerHandler, DataSession dataSession) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCartItemsSync(netschedulerHandler, dataSession, true);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackCheckout(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCheckout(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackEcommerceEvent(EcommerceEvent ecommerceEvent) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackEcommerceEvent(ecommerceEvent);
        }
    }

    /**
     * The truck was priced. The amounts are boxed Doubles and the flag is a Boolean, so null is
     * passed on to each tracker unchanged.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackCartPriced(Boolean orderMinimumStatus, Double creditAvailable, String deliveryDate, Double creditsApplied, Double subtotal, Double tax, Double shipping, Double profitMargin, Double total) {
        // Goes to each tracker's trackMyTruckScreen with the nine values in the order received; no
        // defaults are filled in here.
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackMyTruckScreen(orderMinimumStatus, creditAvailable, deliveryDate, creditsApplied, subtotal, tax, shipping, profitMargin, total);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackOrderStatus(CancellationEvent cancellationEvent) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderStatus(cancellationEvent);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackFilter(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackFilter(properties);
        }
    }

    /**
     * The OrderSyncEvent is passed whole, so each tracker reads its fields itself.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackOrderSync(OrderSyncEvent orderSyncEvent) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderSync(orderSyncEvent);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackOrderCancellation(Order orderHub, CancellationOderForSegment cancellationOderForSegment) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderCancellation(orderHub, cancellationOderForSegment);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackFeedback(CancellationPopupEvent cancellationEvent) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackFeedback(cancellationEvent);
        }
    }

    /**
     * Every argument reaches each tracker unchanged, including both success flags, so this class
     * neither derives nor checks the payment result.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackPaymentComplete(String groupId, String paymentId, com.dranero.android.tapwiser.model.Order order, String responseCode, double amount, boolean isForPayment, boolean paymentSuccessful) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPaymentComplete(groupId, paymentId, order, responseCode, amount, isForPayment, paymentSuccessful);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackOrderStatusChange(OrderStatusChangeEvent orderStatusChange) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderStatusChange(orderStatusChange);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackItemViewed(String itemId, String itemName, int position) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackItemViewed(itemId, itemName, position);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackNetwork(String category) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackNetwork(category);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackAttribute(String propertyName, String propertyValue) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackAttribute(propertyName, propertyValue);
        }
    }

    /**
     * The parameter named dataSession is typed LocalDatabase. It is passed to each tracker in the
     * first position, with the other nine arguments following in their declared order.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackOrderSubmitted(LocalDatabase dataSession, AccountDeliveryHelper accountDeliveryHelper, Account account, String comment, com.dranero.android.tapwiser.model.Order order, List<Product> products, String status, double amount, boolean isSubmitted, boolean saveToPrint) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderSubmitted(dataSession, accountDeliveryHelper, account, comment, order, products, status, amount, isSubmitted, saveToPrint);
        }
    }

    /**
     * Identical to trackCartItemsSync except that it passes false as the tracker's third argument.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackCartItemsSyncWithoutFlag(NetschedulerHandler netschedulerHandler, DataSession dataSession) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCartItemsSync(netschedulerHandler, dataSession, false);
        }
    }

    /**
     * Forwards to trackCustomEvent on each tracker, just as the wrapper of that name does.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackCustomEventFromMap(Map<String, String> map, String eventName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCustomEvent(map, eventName);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackPushOpen() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPushOpen();
        }
    }

    /**
     * Reaches the trackers through their trackOrderPlaced method, passing the order and its
     * original payment method.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackPaymentMethodChanged(com.dranero.android.tapwiser.model.Order order, String originalPaymentMethod) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderPlaced(order, originalPaymentMethod);
        }
    }

    /** A free good was added on the free-goods selection screen. */
    public void trackProductAdded(String sku, int quantity, boolean mandatory, String expirationDate) {
        // This overload is chosen by its (String, int, boolean, String) signature; the other
        // trackProductAdded forms take a Product or Properties and end in different tracker calls.
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackFreeGoodAdded(sku, quantity, mandatory, expirationDate);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void endSession() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.endSession();
        }
    }

    /**
     * Asks each tracker to reset but leaves every tracker registered in the map, so later calls
     * still reach them.
     */
    @SuppressWarnings("WeakerAccess")
    public void reset() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.reset();
        }
    }

    /**
     * The timestamp and coordinates pass through as received; this class neither reads the clock
     * nor checks the coordinate ranges.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackLocationUpdate(long millis, double latitude, double longitude) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackLocationUpdate(millis, latitude, longitude);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackOrderDetail(String orderId, com.dranero.android.tapwiser.model.Order order) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderDetail(orderId, order);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackTag(String eventName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackTag(eventName);
        }
    }

    /**
     * trackAddAllRecommendations uses this same tracker method, passing a button label where this
     * method passes a screen name.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackRecommendationList(CardLocation cardLocation, List<RecommendationItem> recommendationItems, String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackRecommendationList(cardLocation, recommendationItems, screenName);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackProfile(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackProfile(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackTransaction(String currencyCode, String sku, String transactionId, int valueInMicros, String revenueType) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackTransaction(currencyCode, sku, transactionId, valueInMicros, revenueType);
        }
    }

    /**
     * onAccountChanged reaches the same tracker method without reading its user and account.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackAccountSwitch() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackAccountSwitch();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackProductView(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackProductView(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackFavorite(String productId, String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackFavorite(productId, screenName);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackAppUpdate() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackAppUpdate();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackRefresh(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackRefresh(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackTutorial(String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackTutorial(screenName);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackEmptyState(String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackEmptyState(screenName);
        }
    }

    /**
     * The page number, size and direction go as separate arguments next to the Properties; they
     * are not added as keys of it here.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackPagination(Properties properties, int pageNumber, int pageSize, String direction) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPagination(properties, pageNumber, pageSize, direction);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackWelcome() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackWelcome();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackSignOut() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSignOut();
        }
    }

    /**
     * The tracker call receives vol before position, the reverse of this method's own parameter
     * order, so the two must not be swapped when editing either side.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackProductRemoved(Product product, String screenName, int position, int vol, int volType) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackProductRemoved(product, screenName, vol, position, volType);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackShare(String propertyValue, String propertyValue1) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackShare(propertyValue, propertyValue1);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackBrandList(String title, List<Brand> brands) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackBrandList(title, brands);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackSettings(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSettings(properties);
        }
    }

    /**
     * The category and name go as plain strings next to the Properties, which pass through
     * unchanged.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackEventWithProperties(String category, String name, Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackEventWithProperties(category, name, properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackCartEmpty() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCartEmpty();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackTimer(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackTimer(properties);
        }
    }

    /**
     * For example, source "cart" becomes trackDialog("discounts", "Combo Discount tapped",
     * "cart"). The free goods, payment and volume variants differ only in the title.
     */
    public void trackComboDiscountTap(String source) {
        trackDialog("discounts", "Combo Discount tapped", source);
    }

    @SuppressWarnings("WeakerAccess")
    public void trackRecommendationClick(Item sourceItem, RecommendationItem recommendationItem, String screenName, RecommenderType recommenderType, CardLocation cardLocation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackRecommendationClick(sourceItem, recommendationItem, screenName, recommenderType, cardLocation);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackCategoryView(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCategoryView(properties);
        }
    }

    public void trackFreeGoodsDiscountTap(String source) {
        trackDialog("discounts", "Free Goods Discount tapped", source);
    }

    /**
     * Reaches each tracker's trackGroupEvent with the cart ID and the array as received. The array
     * is shared, not copied.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackCartViewed(String cartId, Properties[] properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackGroupEvent(cartId, properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackSearch(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSearch(properties);
        }
    }

    public void trackPaymentDiscountTap(String source) {
        trackDialog("discounts", "Payment Discount tapped", source);
    }

    /**
     * orderMinimumStatus is a String here, while trackCartPriced takes it as a Boolean. The
     * amounts are boxed Doubles, so null values reach the tracker as they are.
     */
    public void trackCheckoutStarted(String cartId, Properties[] products, String orderMinimumStatus, Double creditAvailable, String deliveryDate, Double creditsApplied, Double subtotal, Double tax, Double shipping, Double profitMargin, Double total, Boolean isFlexibleDateAvailable) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackCheckoutStarted(cartId, products, orderMinimumStatus, creditAvailable, deliveryDate, creditsApplied, subtotal, tax, shipping, profitMargin, total, isFlexibleDateAvailable);
        }
    }

    /**
     * The tracker call takes position before quantity, the reverse of this method's parameter
     * order.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackProductAdded(Product product, String screenName, int quantity, int position, int type, String event) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackProductAdded(product, screenName, position, quantity, type, event);
        }
    }

    public void trackVolumeDiscountTap(String source) {
        trackDialog("discounts", "Volume Discount tapped", source);
    }

    @SuppressWarnings("WeakerAccess")
    public void trackRecommendationImpression(RecommenderType recommenderType, CardLocation cardLocation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackRecommendationImpression(recommenderType, cardLocation);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackExposure(String label1, String label2, String label3) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackExposure(label1, label2, label3);
        }
    }

    /**
     * Takes the callback path with a fixed category "settings" and title "Logged out", not the
     * path of trackLogout, so the two reach different tracker methods.
     */
    public void trackLoggedOut(String source) {
        trackWithEmptyPayload("settings", "Logged out");
    }

    @SuppressWarnings("WeakerAccess")
    public void trackRecommendationView(RecommenderType recommenderType, CardLocation cardLocation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackRecommendationView(recommenderType, cardLocation);
        }
    }

    /**
     * The promotion object and its list index are forwarded as they are.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackPromotionView(UnifiedPromotionDomain promotion, int index) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackPromotionView(promotion, index);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackDeepLink(String url, String field) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackDeepLink(url, field);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackOffline(String action) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOffline(action);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackQuickOrder(QuickOrderLocation quickOrderLocation, String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackQuickOrder(quickOrderLocation, screenName);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackInboxOpen() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackInboxOpen();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackRecommendationTap(RecommenderType recommenderType, RecommendationItem recommendationItem, String screenName, CardLocation cardLocation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackRecommendationTap(recommenderType, recommendationItem, screenName, cardLocation);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackComboRecommendation(Item sourceItem, RecommendationItem recommendationItem, RecommenderType recommenderType, String screenName, String finalScreenName, int price, CardLocation cardLocation, Combo combo, MethodType methodType) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackComboRecommendation(sourceItem, recommendationItem, recommenderType, screenName, finalScreenName, price, cardLocation, combo, methodType);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackWarning(String type) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackWarning(type);
        }
    }

    /**
     * Asks each registered tracker to flush; any tracker added after this call is not flushed by
     * it.
     */
    public void flushEvents() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.flushEvents();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackRating(Properties properties) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackRating(properties);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackReload() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackReload();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackComboView(ComboDomain combo) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackComboView(combo);
        }
    }

    /**
     * Like subscribeCallbackHandler, this covers only the trackers registered when it runs.
     */
    public void subscribeEventHandler(EventHandler.Listener eventHandler) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.subscribeEventHandler(eventHandler);
        }
    }

    /**
     * A tracker method distinct from startSession; calling one does not trigger the other here.
     */
    @SuppressWarnings("WeakerAccess")
    public void trackSessionStart() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSessionStart();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackSearchResults() {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackSearchResults();
        }
    }

    // The names below are the ones the screens call; each goes to every tracker as one event.

    private void track(String event, Properties properties) {
        // Sends the event name and the same Properties instance to every tracker. Most helpers
        // below build a fresh Properties for each call, so nothing carries over between events;
        // the overloads that add keys to a caller's object are the exception.
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.track(event, properties);
        }
    }

    /** A user action in the category/action/label form the screens use ("my-truck", "btn_click", "submit-order"). */
    public void trackEvent(String category, String action, String label) {
        // The action becomes the event name, and category and label become properties. For
        // example, ("my-truck", "btn_click", "submit-order") sends "btn_click" with category
        // "my-truck" and label "submit-order".
        track(action, new Properties().putValue("category", category).putValue("label", label));
    }

    /**
     * Here the label comes first, unlike in the three-argument form, and value is added under
     * "value". For example, ("x", 2, "cart", "add") sends "add" with label "x", value 2 and
     * category "cart".
     */
    public void trackEvent(String label, int value, String category, String action) {
        track(action, new Properties().putValue("category", category).putValue("label", label).putValue("value", value));
    }

    /**
     * The path for every fixed-name screen helper below. It does the same as trackScreen(String).
     */
    public void trackScreenView(String screenName) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.screen(screenName);
        }
    }

    /**
     * Same event name as trackTabClicked, but this form adds tab_label, so both show up under "Tab
     * Clicked".
     */
    public void trackTabSelected(String tab, String title) {
        track("Tab Clicked", new Properties().putValue("tab_name", tab).putValue("tab_label", title));
    }

    public void trackTabClicked(String tab) {
        track("Tab Clicked", new Properties().putValue("tab_name", tab));
    }

    /**
     * The button name is fixed; no screen name is attached.
     */
    public void trackGoToOrder() {
        track("Button Clicked", new Properties().putValue("button_name", "Go to order"));
    }

    public void trackProductsList(Properties productList) {
        track("Product List Viewed", productList);
    }

    public void trackProductAdded(Properties product) {
        track("Product Added", product);
    }

    /**
     * Segment's putValue writes into the passed object and returns it. The caller's Properties
     * therefore keeps position, quantity and screen_name afterwards, and reusing the object
     * overwrites those keys.
     */
    public void trackProductAdded(Properties product, int position, int quantity, String screenName) {
        track("Product Added", product.putValue("position", position).putValue("quantity", quantity)
                .putValue("screen_name", screenName));
    }

    public void trackProductRemoved(Properties product) {
        track("Product Removed", product);
    }

    public void trackProductQuantityUpdated(Properties product) {
        track("Product Quantity Edited", product);
    }

    /**
     * Identical to the three-argument trackEvent; the action becomes the event name.
     */
    public void trackClick(String category, String action, String label) {
        trackEvent(category, action, label);
    }

    /**
     * Shared by the submit-order and delivery-date helpers, which differ only in their names. All
     * of them send the same "Button Clicked" event.
     */
    private void trackButton(String label, String screenName) {
        track("Button Clicked", new Properties().putValue("button_label", label).putValue("screen_name", screenName));
    }

    public void trackSubmitOrder(String label, String screenName) {
        trackButton(label, screenName);
    }

    /**
     * This method and the next take the screen name first and swap the two arguments when calling
     * trackButton, so their parameter order is not trackButton's.
     */
    public void trackPickDeliveryDate(String screenName, String label) {
        trackButton(label, screenName);
    }

    public void trackDeliveryDateSelection(String screenName, String label) {
        trackButton(label, screenName);
    }

    /**
     * The position is stored as given, with no shift between zero-based and one-based counting.
     */
    public void trackCategorySelected(String name, String type, int position) {
        track("Category Clicked", new Properties().putValue("category", name).putValue("category_type", type)
                .putValue("position", position));
    }

    /**
     * versionCode is stored under the key "build" and name under "app_name".
     */
    public void trackAppOpened(String version, String versionCode, String name) {
        track("Application Opened", new Properties().putValue("version", version).putValue("build", versionCode)
                .putValue("app_name", name));
    }

    /**
     * Each of these helpers sends a fixed screen name. The My Account tabs use "My Account/<tab>"
     * names, for example "My Account/Credit".
     */
    public void trackSettingsOpened() {
        trackScreenView("Settings");
    }

    public void trackResourcesViewed() {
        trackScreenView("Resources");
    }

    public void trackOrdersTabViewed() {
        trackScreenView("My Account/Orders");
    }

    public void trackInvoicesTabViewed() {
        trackScreenView("My Account/Invoices");
    }

    public void trackCreditTabViewed() {
        trackScreenView("My Account/Credit");
    }

    public void trackAccountTabViewed() {
        trackScreenView("My Account/Account");
    }

    public void trackOrderHistoryViewed() {
        trackScreenView("Order History");
    }

    public void trackCancellationReasonsScreen() {
        trackScreenView("Order Cancellation/Reasons");
    }

    public void trackCancellationConfirmationScreen() {
        trackScreenView("Order Cancellation/Confirmation");
    }

    // The calls of the screens, handlers and the app that each tracker records as one event.

    /** Starts the trackers once the app's remote configuration is in: Braze, and Segment when it has a key. */
    public static void init(TapApplication application) {
        // Braze is registered first and Segment second, into whatever map the static field points
        // to at this moment. An instance constructed afterwards with a different map leaves both
        // out.
        initBraze(application);
        initSegment(application);
    }

    /** Identifies the signed-in user (without the account's traits). */
    public void identifyUser(NetschedulerHandler handler, LocalDatabase localDatabase) {
        // The third argument is false here and true in the two methods that follow. This is the
        // only call in this class that passes false to identify.
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.identify(handler, localDatabase, false);
        }
    }

    /** Identifies the user with the selected account's traits. */
    public void updateUserProperties(NetschedulerHandler handler, DataSession dataSession) {
        // Passes a DataSession where setUserProperties passes a LocalDatabase. Both pass true as
        // the third argument.
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.identify(handler, dataSession, true);
        }
    }

    public void setUserProperties(NetschedulerHandler handler, LocalDatabase localDatabase) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.identify(handler, localDatabase, true);
        }
    }

    /**
     * Sends the same tracker call as trackAccountSwitch. The user and account arguments are not
     * read.
     */
    public void onAccountChanged(User user, Account account) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackAccountSwitch();
        }
    }

    /**
     * Takes the same route as trackExperiment.
     */
    public void trackOptimizelyNotification(Experiment experiment, Variation variation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackExperiment(experiment, variation);
        }
    }

    /**
     * Every argument, including both flexible-date flags and the delivery cost, goes to each
     * tracker unchanged.
     */
    public void trackOrderCompleted(String checkoutId, String orderId, com.dranero.android.tapwiser.model.Order order, String newDate,
                                    double deliveryCost, boolean isFlexibleDateSelected, boolean isFlexibilityFeatureAvailable) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.trackOrderCompleted(checkoutId, orderId, order, newDate, deliveryCost, isFlexibleDateSelected, isFlexibilityFeatureAvailable);
        }
    }

    /**
     * Same event name as trackMenuItemClicked. This form adds position and section, so both land
     * in "Menu Interaction".
     */
    public void trackNavigation(String title, int position, String screenName, String section) {
        track("Menu Interaction", new Properties().putValue("selection", title).putValue("position", position)
                .putValue("screen_name", screenName).putValue("section", section));
    }

    public void trackMenuItemClicked(String title, String screenName) {
        track("Menu Interaction", new Properties().putValue("selection", title).putValue("screen_name", screenName));
    }

    public void trackDiscountsView(String referrer) {
        track("Discounts Viewed", new Properties().putValue("referrer", referrer));
    }

    public void trackResourceClicked(String trackingId, String label) {
        track("Resource Clicked", new Properties().putValue("resource_id", trackingId).putValue("label", label));
    }

    public void trackInvoiceCustomer(String invoiceId, String customerId) {
        track("Invoice Viewed", new Properties().putValue("invoice_id", invoiceId).putValue("customer_id", customerId));
    }

    /**
     * The messages count is a long and the two credit figures are doubles; all three are stored
     * exactly as received.
     */
    public void trackMyAccountInfoViewed(long messagesCount, double totalCredit, double creditBalance) {
        track("My Account Viewed", new Properties().putValue("messages", messagesCount)
                .putValue("total_credit", totalCredit).putValue("credit_balance", creditBalance));
    }

    public void trackPushReceived() {
        track("Push Notification Received", new Properties());
    }

    public void trackOrderConfirmation(String deliveryDate) {
        track("Order Confirmation Viewed", new Properties().putValue("delivery_date", deliveryDate));
    }

    /**
     * Reads the ID and title from combo, so combo must not be null.
     */
    public void trackComboSelected(ComboDomain combo) {
        track("Combo Clicked", new Properties().putValue("combo_id", combo.getId()).putValue("name", combo.getTitle()));
    }

    public void trackOrderItemUpdate(OrderItem orderItem, String orderId, int position, int quantity, int previousQuantity) {
        // orderItem.segmentProduct(position) supplies the base properties, and the order ID and
        // both quantities are added to them. For example, a change from 6 to 4 sends quantity 4
        // and original_quantity 6. orderItem must not be null.
        track("Product Quantity Edited", orderItem.segmentProduct(position).putValue("order_id", orderId)
                .putValue("quantity", quantity).putValue("original_quantity", previousQuantity));
    }

    public void trackItemRemoved(OrderItem orderItem, String orderId, int position, int quantity, int previousQuantity,
                                 String removeMethod) {
        // Same base properties as trackOrderItemUpdate, under the "Product Removed" event with
        // remove_method added.
        track("Product Removed", orderItem.segmentProduct(position).putValue("order_id", orderId)
                .putValue("quantity", quantity).putValue("original_quantity", previousQuantity)
                .putValue("remove_method", removeMethod));
    }

    public void trackComboUpdated(Combo combo, String origin, int position, int quantity, int previousQuantity) {
        // Unlike the order item variants, the origin goes under "referrer" and no order_id is set.
        track("Product Quantity Edited", combo.segmentProduct(position).putValue("referrer", origin)
                .putValue("quantity", quantity).putValue("original_quantity", previousQuantity));
    }

    public void trackComboRemoved(Combo combo, String origin, int position, int quantity, int previousQuantity,
                                  String removeMethod) {
        // Sends "Product Removed" with the same keys as trackComboUpdated, plus remove_method.
        track("Product Removed", combo.segmentProduct(position).putValue("referrer", origin)
                .putValue("quantity", quantity).putValue("original_quantity", previousQuantity)
                .putValue("remove_method", removeMethod));
    }

    public void trackProductEdited(String sku, String source, int quantity, int previousQuantity) {
        // Builds the product from the SKU alone, so only sku, referrer and the two quantities are
        // sent.
        track("Product Quantity Edited", new Properties().putValue("sku", sku).putValue("referrer", source)
                .putValue("quantity", quantity).putValue("original_quantity", previousQuantity));
    }

    public void trackFreeGoodsList(List<Map<String, Object>> freeGoods) {
        // The whole list goes under "products", with list_name fixed to "Free Goods", as one event
        // rather than one event per item.
        track("Product List Viewed", new Properties().putValue("list_name", "Free Goods").putValue("products", freeGoods));
    }

    /** The screen that the fragment stands for was shown (its name is the class's). */
    public void sendScreenView() {
        // Sends the fixed name "Main" through trackScreenView.
        trackScreenView("Main");
    }

    public void trackScreen() {
        // Sends the fixed name "Free Goods Selection" through trackScreenView.
        trackScreenView("Free Goods Selection");
    }

    /** A Google Analytics ecommerce hit, recorded by each tracker as the named event. */
    public void sendEcommerceHit(Map<String, String> hit, String eventName) {
        // The hit map is nested under the single key "hit"; its entries are not spread into
        // separate properties. The event name comes from the caller.
        track(eventName, new Properties().putValue("hit", hit));
    }

    public void sendScreenView(Map<String, String> hit, String screenName) {
        trackScreenView(screenName);
    }

    public void sendHit(Map<String, String> hit) {
        // Same nesting as sendEcommerceHit, but with the event name fixed to "Ecommerce Hit".
        track("Ecommerce Hit", new Properties().putValue("hit", hit));
    }

    // Customer support's events, each with the properties that the support tracker built.

    public void trackSupportCategory(Properties properties) {
        // This method and the next two send the same event name, "Support Category Clicked", so
        // the three are indistinguishable once recorded.
        track("Support Category Clicked", properties);
    }

    public void trackSupportCategoryWithDescription(Properties properties) {
        track("Support Category Clicked", properties);
    }

    public void trackSupportLocalizedEvent(Properties properties) {
        track("Support Category Clicked", properties);
    }

    /**
     * "Support Link Clicked" is sent only from here; the properties pass through unchanged.
     */
    public void trackSupportCategoryEvent(Properties properties) {
        track("Support Link Clicked", properties);
    }

    /**
     * This and the next two each send "Support Event" with the caller's properties unchanged.
     */
    public void trackSupportMapEvent(Properties properties) {
        track("Support Event", properties);
    }

    public void trackSupportPropertiesEvent(Properties properties) {
        track("Support Event", properties);
    }

    public void trackSupportWithProperties(Properties properties) {
        track("Support Event", properties);
    }

    /**
     * This and the next two each send "Support Screen Viewed" with the caller's properties
     * unchanged.
     */
    public void trackSupportScreenViewed(Properties properties) {
        track("Support Screen Viewed", properties);
    }

    public void trackSupportScreen(Properties properties) {
        track("Support Screen Viewed", properties);
    }

    public void trackSupportSegmentScreen(Properties properties) {
        track("Support Screen Viewed", properties);
    }

    public void trackHelpScreenOpened(Properties properties) {
        track("Help Screen Opened", properties);
    }

    public void trackHelpNewMessage(Properties properties) {
        track("Help New Message", properties);
    }

    public void trackTicketCreated(Properties properties) {
        track("Ticket Created", properties);
    }

    public void sendSupportContext(Properties properties) {
        track("Support Context", properties);
    }

    public void identifySupportUser(Properties properties) {
        track("Support User Identified", properties);
    }

    public void trackButtonClicked(Properties properties) {
        track("Button Clicked", properties);
    }

    /**
     * Stores locale.toString(), which for Locale.US is "en_US". locale must not be null.
     */
    public void trackSupportTicketClicked(Locale locale) {
        track("Support Ticket Clicked", new Properties().putValue("locale", locale.toString()));
    }

    public void trackDeliveryDateUpdate(Pricing pricing, String deliveryDate, String deliveryWindow, double deliveryFee,
                                        boolean isAlternative, boolean hasAlternativeSelected) {
        // When pricing is null, total falls back to 0.0 instead of failing. Otherwise it takes
        // pricing.getCost().
        track("Delivery Date Updated", new Properties().putValue("delivery_date", deliveryDate)
                .putValue("delivery_window", deliveryWindow).putValue("delivery_fee", deliveryFee)
                .putValue("alternative_date", isAlternative).putValue("alternative_selected", hasAlternativeSelected)
                .putValue("total", pricing != null ? pricing.getCost() : 0d));
    }

    public void trackPurchase(String orderId, com.dranero.android.tapwiser.model.Order order) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            // The tracker call takes the order before the order ID, the reverse of this method's
            // parameters.
            tracker.trackPurchase(order, orderId);
        }
    }

    // The recommender's events.

    public void trackRecommenderCardViewed(Item item, RecommendationItem recommendationItem, String source,
                                           RecommenderType recommenderType, CardLocation cardLocation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            // Uses the four-argument trackRecommendationImpression, with source as its third
            // argument.
            tracker.trackRecommendationImpression(recommenderType, recommendationItem, source, cardLocation);
        }
    }

    public void trackRecommendedItemAdded(Item item, RecommendationItem recommendationItem, RecommenderType recommenderType,
                                          String recommendationId, String cartId, int originalQuantity,
                                          CardLocation cardLocation, Combo combo, MethodType methodType) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            // Goes through the tracker call that trackComboRecommendation uses. Here
            // recommendationId, cartId and originalQuantity fill its fourth to sixth arguments.
            tracker.trackComboRecommendation(item, recommendationItem, recommenderType, recommendationId, cartId,
                    originalQuantity, cardLocation, combo, methodType);
        }
    }

    public void trackComboDetailsClicked(RecommenderType recommenderType, RecommendationItem recommendationItem,
                                         String recommendationId, CardLocation cardLocation) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            // Goes through trackRecommendationTap, with recommendationId in the third argument.
            tracker.trackRecommendationTap(recommenderType, recommendationItem, recommendationId, cardLocation);
        }
    }

    public void trackAddAllRecommendations(CardLocation cardLocation, List<RecommendationItem> items, String buttonLabel) {
        for (AnalyticsTracker2 tracker : trackers.values()) {
            // Same tracker call as trackRecommendationList, with buttonLabel in its third
            // argument.
            tracker.trackRecommendationList(cardLocation, items, buttonLabel);
        }
    }

    public void trackRecommenderAddClicked(RecommenderType recommenderType, CardLocation cardLocation) {
        // String.valueOf gives the enum's toString, which is its name unless overridden. A null
        // enum becomes the text "null" rather than throwing an exception.
        track("Recommender Add Clicked", new Properties().putValue("recommender_type", String.valueOf(recommenderType))
                .putValue("card_location", String.valueOf(cardLocation)));
    }

    public void trackRecommenderAddAllClicked(RecommenderType recommenderType, CardLocation cardLocation) {
        track("Recommender Add All Clicked", new Properties().putValue("recommender_type", String.valueOf(recommenderType))
                .putValue("card_location", String.valueOf(cardLocation)));
    }

    public void trackQuickOrderClicked(QuickOrderLocation location, String label) {
        // The location is stringified the same way, so a null location is sent as "null".
        track("Quick Order Clicked", new Properties().putValue("location", String.valueOf(location)).putValue("label", label));
    }

    /** An event that also sets one of the analytics' custom dimensions (see CustomDimensionIndex). */
    public void trackEventWithDimension(String category, String action, String label, int dimensionIndex, String dimensionValue) {
        // The property key is built by concatenation: dimensionIndex 5 with value "gold" adds
        // "dimension5" = "gold". No range check is made on the index.
        track(action, new Properties().putValue("category", category).putValue("label", label)
                .putValue("dimension" + dimensionIndex, dimensionValue));
    }

    private void trackDiscountOpened(String discountType, String itemId) {
        // The item ID is stored under "sku". The four public wrappers below fix discount_type to
        // "COMBO", "FREE_GOOD", "VOL" or "PAY".
        track("Discount Opened", new Properties().putValue("discount_type", discountType).putValue("sku", itemId));
    }

    public void trackComboDiscountOpened(String itemId) {
        trackDiscountOpened("COMBO", itemId);
    }

    public void trackFreeGoodDiscountOpened(String itemId) {
        trackDiscountOpened("FREE_GOOD", itemId);
    }

    public void trackVolumeDiscountOpened(String itemId) {
        trackDiscountOpened("VOL", itemId);
    }

    public void trackPayDiscountOpened(String itemId) {
        trackDiscountOpened("PAY", itemId);
    }

    /** The user's account data changed: the trackers identify the user again with the account's traits. */
    public void trackAccountUpdated(NetschedulerHandler handler, LocalDatabase localDatabase) {
        // Every tracker is identified with account traits before the separate "Account Updated"
        // pass runs, so each tracker receives the identify call before that event.
        for (AnalyticsTracker2 tracker : trackers.values()) {
            tracker.identify(handler, localDatabase, true);
        }
        track("Account Updated", new Properties());
    }
}
