/*
 * Turns app, cart, order, recommendation and account events into calls on the Segment Analytics
 * client. Most methods build a fresh Properties map with fixed keys and send it through one track
 * or screen call; others forward a Properties object the caller has already filled. Most money
 * figures pass through DecimalFormatter.roundCurrency, and wherever revenue is reported it is
 * total minus tax minus shipping. Shared state is a currency code given at construction, one
 * FullDateFormatter and the Segment client, and no field is reassigned after the constructor. The
 * identify path reads the stored user and account, builds traits through buildUserTraits and then
 * buildAccountTraits, and ends in a single identify call.
 */
package com.dranero.android.tapwiser.userAnalytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dranero.android.beerrecommender.core.Configuration;
import com.dranero.android.beerrecommender.core.Recommender;
import com.dranero.android.beerrecommender.enums.CardLocation;
import com.dranero.android.beerrecommender.enums.MethodType;
import com.dranero.android.beerrecommender.enums.QuickOrderLocation;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.beerrecommender.model.RecommendationItem;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain;
import com.dranero.android.orderhistory.event.CancellationEvent;
import com.dranero.android.orderhistory.event.CancellationPopupEvent;
import com.dranero.android.orderhistory.event.OrderHistoryEvent;
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment;
import com.dranero.android.sdk.commons.events.EventHandler;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.FullDateFormatter;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.DeliveryAddress;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.model.pricing.interest.Condition;
import com.dranero.android.tapwiser.model.pricing.interest.Detail;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.optimizely.ab.config.Experiment;
import com.optimizely.ab.config.Variation;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class SegmentAnalyticsTracker implements AnalyticsTracker2 {

    /**
     * Currency reported by trackPriceChange, trackOrderSubmitted and trackOrderCompleted. The
     * other money events read EcommerceHitFactory.getCurrencyCode() instead, so a change to one
     * source does not reach events that read the other.
     */
    private String currencyCode;
    /**
     * Shared formatter for US-style delivery dates and date parsing. trackOrderCancellation builds
     * its own instance for ISO dates instead of using this one.
     */
    private final FullDateFormatter dateFormatter;
    /**
     * Segment client obtained once in the constructor; every event and identify call leaves the
     * class through it.
     */
    private final Analytics analytics;

    /**
     * Analytics.with returns Segment's process-wide client, so this object does not own it or shut
     * it down. The currency code is stored exactly as given.
     */
    public SegmentAnalyticsTracker(Context context, @NonNull String currencyCode) {
        dateFormatter = new FullDateFormatter();
        analytics = Analytics.with(context);
        this.currencyCode = currencyCode;
    }

    /**
     * Sums the points of every combo on the order's pricing, e.g. combos worth 5 and 20 points
     * give 25. A null order or a null pricing yields 0, which trackOrderDetail treats as nothing
     * to report.
     */
    private int countComboPoints(Order order) {
        if (order == null) {
            return 0;
        }
        int comboPoints = 0;
        final Pricing pricing = order.getPricing();
        List<Combo> comboList = pricing != null ? pricing.getOrderCombos() : Collections.emptyList();
        for (Combo combo : comboList) {
            comboPoints = comboPoints + combo.getPoints();
        }
        return comboPoints;
    }

    /**
     * Renders the banner position as decimal text, e.g. 3 becomes "3". The position property in
     * trackBannerClick is therefore a string, while trackAdClick sends an int.
     */
    private String toSafeString(int value) {
        try {
            return String.valueOf(value);
        } catch (Exception ex) {
            // return an empty string
            return "";
        }
    }

    /**
     * Derives the business_unit trait from a fixed name. The first letter is upper-cased; "usa" or
     * "las" in any case becomes all capitals; any value containing "Colombia" collapses to
     * "Colombia". The fixed input "beesEcuador" matches none of these rules and comes out as
     * "BeesEcuador".
     */
    @NonNull
    private String getBusinessUnit() {
        String businessUnit = StringsKt.capitalize("beesEcuador");
        if (!businessUnit.equalsIgnoreCase("usa") && !businessUnit.equalsIgnoreCase("las")) {
            if (businessUnit.contains("Colombia")) {
                businessUnit = "Colombia";
            }
        } else {
            businessUnit = businessUnit.toUpperCase();
        }
        return businessUnit;
    }

    /**
     * Maps a card location to the screen name used by trackAddAllProducts: CAROUSEL gives
     * "Homepage", LIST gives "View Entire Order", and any other location gives an empty string. A
     * null location throws, because equals is called on it.
     */
    private String getCardScreenName(CardLocation location) {
        return location.equals(CardLocation.CAROUSEL) ? "Homepage"
                : location.equals(CardLocation.LIST) ? "View Entire Order" : "";
    }

    // Converts a map into Segment properties, nested maps included.
    private Properties toProperties(Map<String, Object> values) {
        // A null or empty map yields an empty Properties rather than null, so the screen and track
        // calls fed by this method always get a payload. Values that are not maps, lists included,
        // are put as they are; only nested Map instances are rebuilt, to any depth.
        Properties properties = new Properties();
        if (values != null && values.size() > 0) {
            for (String key : values.keySet()) {
                Object value = values.get(key);
                if (value instanceof Map) {
                    value = toProperties((Map) value);
                }
                properties.putValue(key, value);
            }
        }
        return properties;
    }

    /**
     * Adds each item's price with tax and truncates to int after every addition, so fractions are
     * lost step by step. Prices 2.5 and 2.5 give (int)2.5 = 2, then (int)(2 + 2.5) = 4. An empty
     * list gives 0.
     */
    private int sumPrices(List<RecommendationItem> items) {
        int totalPrice = 0;
        for (RecommendationItem item : items) {
            totalPrice = (int) (totalPrice + item.getPriceWithTax());
        }
        return totalPrice;
    }

    /**
     * The selection property carries bannerLabel and the label property carries the selection
     * argument. Callers must pass values with that pairing in mind.
     */
    @Override
    public void trackBannerClick(String selection, int bannerPosition, String section, String bannerLabel) {
        Properties properties = new Properties();
        properties.put("selection", bannerLabel);
        properties.put("label", selection);
        properties.put("location", section);
        properties.put("position", toSafeString(bannerPosition));

        analytics.track("Menu Interaction", properties);
    }

    /**
     * Records a platform-link tap on My Account under a fixed button name; button becomes
     * selection and platform becomes label.
     */
    @Override
    public void trackDeepLink(String button, String platform) {
        Properties properties = new Properties();
        properties.put("button_name", "Change Section");
        properties.put("selection", button);
        properties.put("label", platform);
        properties.put("location", "My Account");
        analytics.track("Button Clicked", properties);
    }

    /**
     * Reports the My Account screen with the Invoices section. trackCreditScreen,
     * trackMyAccountScreen and trackPushOpen send the same screen name with other section values,
     * or with no section at all.
     */
    @Override
    public void startSession() {
        Properties properties = new Properties();
        properties.put("section", "Invoices");
        properties.put("Area", "My Account");
        analytics.screen("My Account", properties);
    }

    /**
     * Reports the My Orders screen with an empty property set.
     */
    @Override
    public void endSession() {
        Properties properties = new Properties();
        analytics.screen("My Orders", properties);
    }

    public void trackCreditScreen() {
        Properties properties = new Properties();
        properties.put("section", "Credit");
        properties.put("Area", "My Account");
        analytics.screen("My Account", properties);
    }

    public void trackMyAccountScreen() {
        Properties properties = new Properties();
        properties.put("Area", "My Account");
        analytics.screen("My Account", properties);
    }

    /**
     * The product argument is nested as one property, so its keys arrive under product rather than
     * at the top level of the event.
     */
    public void trackAddToCartButton(String location, String label, Properties product) {
        Properties properties = new Properties();
        properties.put("button_name", "Add to Cart");
        properties.put("label", label);
        properties.put("product", product);
        properties.put("location", location);
        analytics.track("Button Clicked", properties);
    }

    public void trackSelectFreeGoodsScreen() {
        analytics.screen("Select Free Goods");
    }

    /**
     * Free goods added from the selection screen carry a fixed add_method and screen_name.
     * Quantity and mandatory are sent as a number and a boolean, not as text.
     */
    @Override
    public void trackFreeGoodAdded(String sku, int quantity, boolean mandatory, String expirationDate) {
        Properties properties = new Properties()
                .putValue("add_method", "Select Your Delivery Date Button")
                .putValue("screen_name", "Select Free Goods")
                .putValue("sku", sku)
                .putValue("quantity", quantity)
                .putValue("mandatory", mandatory)
                .putValue("expiration_date", expirationDate);

        analytics.track("Product Added", properties);
    }

    /**
     * Sends both the new and the prior count so the change can be read from one event, e.g.
     * original_quantity 2 and quantity 5 for a raise of three.
     */
    public void trackQuantityInteraction(String sku, String editMethod, int quantity, int originalQuantity) {
        Properties properties = new Properties()
                .putValue("screen_name", "Select Free Goods")
                .putValue("sku", sku)
                .putValue("edit_method", editMethod)
                .putValue("quantity", quantity)
                .putValue("original_quantity", originalQuantity);

        analytics.track("Quantity Interaction", properties);
    }

    /**
     * Uses a fixed Promotions category with the caller's subcategory.
     */
    public void trackPromotionsMenu(String subcategory) {
        Properties properties = new Properties()
                .putValue("menu_category", "Promotions")
                .putValue("menu_subcategory", subcategory);

        analytics.track("Menu Interaction", properties);
    }

    /**
     * Each map in items becomes one element of the Products array. Maps inside this list are not
     * passed through toProperties.
     */
    @Override
    public void trackBulkEvents(@NonNull List<Map<String, Object>> items) {
        Properties properties = new Properties()
                .putValue("list_category", "PROMOTION_FREE_GOODS_CART")
                .putValue("Products", items);

        analytics.track("Product List Viewed", properties);
    }

    /**
     * Logs the raw handler first, then converts its property map with toProperties, so a null map
     * still produces an empty screen payload.
     */
    @Override
    public void subscribeEventHandler(EventHandler.ScreenEvent eventHandler) {
        SDKLogs.INSTANCE.verbose("SegmentAnalytics", eventHandler);
        Properties properties = toProperties(eventHandler.getProperties());
        analytics.screen(eventHandler.getName(), properties);
    }

    /**
     * Same flow as subscribeEventHandler, but the converted map is sent as a track event under the
     * handler's name.
     */
    @Override
    public void subscribeCallbackHandler(EventHandler.TrackEvent callbackHandler) {
        SDKLogs.INSTANCE.verbose("SegmentAnalytics", callbackHandler);
        Properties properties = toProperties(callbackHandler.getProperties());
        analytics.track(callbackHandler.getName(), properties);
    }

    @Override
    public void trackEcommerceEvent(com.dranero.android.orderhistory.event.EcommerceEvent eventHandler) {
    }

    /**
     * The delivery date goes through a fresh FullDateFormatter in ISO form, unlike the US form
     * used by the shared formatter elsewhere. The order id is taken from the cancellation payload,
     * not from the order.
     */
    @Override
    public void trackOrderCancellation(@NonNull com.dranero.android.orderhistory.models.orderlist.Order order,
                                       CancellationOderForSegment orderSegmentEvent) {
        Properties properties = new Properties();
        properties.putValue("delivery_date", new FullDateFormatter().formatIsoDate(order.getDeliveryDate()));
        properties.putValue("Native_Language_Cancellation_reason", orderSegmentEvent.getNativeLanguageCancellationReason());
        properties.putValue("Cancellation_reason_eng", orderSegmentEvent.getCancellationReasonEng());
        properties.putValue("Cancellation_free_text", orderSegmentEvent.getFreeText());
        properties.putValue("order_id", orderSegmentEvent.getOrderId());
        analytics.track("Order Cancellation Requested", properties);
    }

    public void trackCancellationSurveyScreen() {
        analytics.screen("Order Cancellation Survey");
    }

    /**
     * url is sent as an empty string rather than left out, so the key exists on every such event.
     */
    public void trackGoToOrders() {
        Properties properties = new Properties();
        properties.putValue("button_name", "Go to Orders");
        properties.putValue("button_label", "Go to Orders");
        properties.putValue("location", "Order Cancellation Confirmation");
        properties.putValue("url", "");
        analytics.track("Button Clicked", properties);
    }

    @Override
    public void trackOrderStatus(CancellationEvent event) {

    }

    @Override
    public void trackOrderStatusChange(com.dranero.android.orderhistory.event.OrderStatusChangeEvent event) {

    }

    @Override
    public void trackOrderSync(com.dranero.android.orderhistory.event.OrderSyncEvent event) {

    }

    public void trackOrderCancellationPopup(CancellationPopupEvent event) {

    }

    /**
     * Reports an experiment exposure with both the ids and the keys of the experiment and the
     * variation. Both arguments must be non-null, since each is dereferenced.
     */
    @Override
    public void trackExperiment(Experiment experiment, Variation variation) {
        Properties properties = new Properties();
        properties.put("experimentId", experiment.getId());
        properties.put("experimentName", experiment.getKey());
        properties.put("variationId", variation.getId());
        properties.put("variationName", variation.getKey());
        analytics.track("Experiment Viewed", properties);
    }

    @Override
    public void trackTag(String page) {
    }

    public void trackSearchEvent(RecommenderType recommenderType, CardLocation cardLocation) {

    }

    @Override
    public void trackCustomEvent(Map<String, String> filters, String name) {

    }

    public void trackCategorizedEvent(String first, String second, String third, AnalyticsEvent event) {

    }

    /**
     * Search ads send position as an int, unlike trackBannerClick, which sends it as text.
     */
    @Override
    public void trackAdClick(String selection, String label, int position) {
        Properties properties = new Properties();

        properties.put("selection", selection);
        properties.put("label", label);
        properties.put("location", "Search");
        properties.put("position", position);

        analytics.track("Menu Interaction", properties);
    }

    /**
     * The array of product property maps is nested under Products next to cart_id.
     */
    @Override
    public void trackGroupEvent(String cartId, Properties[] properties) {
        Properties group = new Properties();
        group.put("cart_id", cartId);
        group.put("Products", properties);
        analytics.track("Cart Viewed", group);
    }

    @Override
    public void trackExposure(String event, String experimentId, String variationId) {

    }

    public void trackExperimentEvent(String event, String experimentId, String variationId) {

    }

    /**
     * Clears the identity and traits held by the Segment client, so later events are anonymous
     * until identify runs again.
     */
    @Override
    public void reset() {
        analytics.reset();
    }

    /**
     * Reports the Regulars screen with a matching section property.
     */
    @Override
    public void flushEvents() {
        Properties properties = new Properties();
        properties.put("section", "Regulars");
        analytics.screen("Regulars", properties);
    }

    /**
     * Reports a delivery date change together with the cart's money figures and the delivery fee
     * rules that apply to the new date.
     */
    @Override
    public void trackPriceChange(Pricing pricing, String previousDate, String newDate, double driverTips, boolean isFlexibleDateSelected, boolean isFlexibilityFeatureAvailable) {
        // Nothing is sent when pricing is missing, when either date is null or empty, or when both
        // date strings are equal, so picking the same date again produces no event.
        if (pricing == null || previousDate == null || newDate == null || previousDate.isEmpty() || newDate.isEmpty() || previousDate.compareTo(newDate) == 0) {
            return;
        }

        String cartId = pricing.getPricingID();
        double tax = DecimalFormatter.roundCurrency(pricing.getTaxAmount());
        double total = DecimalFormatter.roundCurrency(pricing.getCost());
        // Driver tips are reported as shipping and are taken out of revenue on the next line.
        double shipping = DecimalFormatter.roundCurrency(driverTips);
        double deliveryFee = DecimalFormatter.roundCurrency(pricing.getSummaryDeliveryCost());
        // Revenue is total less tax less shipping, rounded again: total 100.00, tax 12.00 and tips
        // 3.00 give 85.00.
        double revenue = DecimalFormatter.roundCurrency(total - tax - shipping);
        double discount = DecimalFormatter.roundCurrency(pricing.getDiscountAmount());
        // Both values stay null when pricing has no delivery interest detail; the keys are then
        // sent with null values rather than dropped.
        Integer minimumOrderValue = null;
        Double deliveryFeeValue = null;
        Detail deliveryInterestDetail = pricing.getDeliveryInterestDetail();
        if (null != deliveryInterestDetail) {
            deliveryFeeValue = deliveryInterestDetail.getValue();
            // The minimum order comes from the first condition typed MAXIMUM_ORDER_TOTAL. When no
            // condition matches, only the fee is filled.
            Condition foundCondition = findMaxOrderTotalCondition(deliveryInterestDetail);
            if (foundCondition != null) {
                minimumOrderValue = foundCondition.getValue();
            }
        }

        // is_regular_date is the inverse of isFlexibleDateSelected, so choosing a flexible date
        // reports false.
        Properties properties = new Properties()
                .putValue("original_delivery_date", previousDate)
                .putValue("delivery_date", newDate)
                .putValue("cart_id", cartId)
                .putValue("currency", currencyCode)
                .putValue("discount", discount)
                .putValue("revenue", revenue)
                .putValue("shipping", shipping)
                .putValue("tax", tax)
                .putValue("total", total)
                .putValue("delivery_cost_fee", deliveryFee)
                .putValue("is_regular_date", !isFlexibleDateSelected)
                .putValue("is_flexible_date_available", isFlexibilityFeatureAvailable)
                .putValue("delivery_date_minimum_order", minimumOrderValue)
                .putValue("delivery_fee", deliveryFeeValue);

        analytics.track("Delivery Date Updated", properties);
    }

    /**
     * Returns the first condition whose type equals MAXIMUM_ORDER_TOTAL, or null when the detail
     * is null or no condition matches. Conditions with a null type are skipped.
     */
    private Condition findMaxOrderTotalCondition(Detail delivery) {
        return null == delivery ? null : CollectionsKt.firstOrNull(delivery.getConditions(), input -> {
                    String type = input.getType();
                    return null != type && type.equals("MAXIMUM_ORDER_TOTAL");
                });
    }

    /**
     * Builds one map per brand holding its name, its position and the name of its first category,
     * then sends them all as one list.
     */
    @Override
    public void trackBrandList(@NonNull String referrer, List<Brand> itemSelected) {

        List items = new ArrayList();

        for (Brand b : itemSelected) {
            Map brandMap = new HashMap();
            brandMap.put("name", b.getName());
            // indexOf finds the first equal element, so a brand listed twice gets the earlier
            // position both times. For distinct brands it matches loop order: 0, 1, 2.
            brandMap.put("position", itemSelected.indexOf(b));

            String category = "";
            // Any exception while reading categories is logged, and the brand is still sent with
            // an empty category.
            try {
                if (b.getCategories() != null && b.getCategories().size() > 0) {
                    category = b.getCategories().get(0).getName();
                }
            } catch (Exception e) {
                SDKLogs.INSTANCE.errorWithTag("SegmentAnalytics", e.getMessage(), e);
            }
            brandMap.put("category", category);
            items.add(brandMap);
        }

        // referrer goes out as category, and the list id is fixed.
        Properties properties = new Properties();
        properties.put("list_id", "Search Brands");
        properties.put("category", referrer);
        properties.put("brands", items);
        analytics.track("Brand List Viewed", properties);
    }

    /**
     * Forwards the caller's map unchanged; every key comes from the caller.
     */
    @Override
    public void trackBrandView(@NonNull Properties selectedSection) {
        analytics.track("Ticket Comment Submission Completed", selectedSection);
    }

    /**
     * Adds cart fields on top of the product's own properties. is_suggested, is_reorder,
     * points_earned and is_redemption are sent as empty strings so the keys are present, and
     * referrer fills remove_method.
     */
    @Override
    public void trackProductAdded(@NonNull Product selectedItems, @NonNull String cartId, int size, int value, int originalQuantity, @NonNull String referrer) {
        // segmentProduct(value) supplies the product fields. Each key written below replaces any
        // product field with the same name, since both put and putValue store into the same map.
        Properties items = selectedItems.segmentProduct(value);
        items.putValue("cart_id", cartId);
        items.putValue("is_suggested", "");
        items.putValue("quantity", size);
        items.putValue("original_quantity", originalQuantity);
        items.putValue("is_reorder", "");
        items.putValue("points_earned", "");
        items.putValue("remove_method", referrer);
        items.putValue("is_redemption", "");
        items.put("screen_name", "Cart");
        analytics.track("Product Removed", items);
    }

    /**
     * Builds the same payload as trackProductAdded without remove_method and is_redemption. size
     * becomes quantity, and originalQuantity is the prior count.
     */
    @Override
    public void trackProductRemoved(@NonNull Product selectedItems, @NonNull String cartId, int size, int value, int originalQuantity) {
        Properties items = selectedItems.segmentProduct(value);
        items.putValue("cart_id", cartId);
        items.putValue("is_suggested", "");
        items.putValue("quantity", size);
        items.putValue("original_quantity", originalQuantity);
        items.putValue("is_reorder", "");
        items.putValue("points_earned", "");
        items.put("screen_name", "Cart");
        analytics.track("Product Quantity Edited", items);
    }

    @Override
    public void trackCheckout(@NonNull Properties selectedSection) {
        analytics.track("Ticket History Viewed", selectedSection);
    }

    @Override
    public void trackCartView(@NonNull Properties selectedSection) {
        analytics.track("Ticket Submission Completed", selectedSection);
    }

    @Override
    public void trackFilter(@NonNull Properties selectedSection) {
        analytics.track("Ticket Request Started", selectedSection);
    }

    /**
     * Sends a Brand Details screen with the section value placed under brand.
     */
    @Override
    public void trackEmptyState(String selectedSection) {
        Properties properties = new Properties();
        properties.put("brand", selectedSection);
        analytics.screen("Brand Details", properties);
    }

    /**
     * A null pricing sends every money figure as 0.0. getPaymentCondition must not return null,
     * because it is dereferenced without a check.
     */
    @Override
    public void trackOrderPlaced(@NonNull Order orderResponse, @NonNull String referrer) {
        final Pricing pricing = orderResponse.getPricing();

        double tax = (pricing != null) ? DecimalFormatter.roundCurrency(pricing.getTaxAmount()) : 0.0D;
        double total = (pricing != null) ? DecimalFormatter.roundCurrency(pricing.getCost()) : 0.0D;
        double discount = (pricing != null) ? DecimalFormatter.roundCurrency(pricing.getDiscountAmount()) : 0.0D;
        String paymentMethod = orderResponse.getPaymentCondition().getPaymentMethodForSegment();

        // Shipping is fixed at 0 here, so revenue reduces to total less tax: total 50.00 and tax
        // 6.00 give 44.00.
        double shipping = DecimalFormatter.roundCurrency(0.0D);
        double revenue = DecimalFormatter.roundCurrency(total - tax - shipping);

        Properties cart = new Properties();
        // referrer is sent as original_payment_method, and the order id serves as cart_id.
        cart.putValue("original_payment_method", referrer)
                .putValue("payment_method", paymentMethod)
                .putValue("cart_id", orderResponse.getOrderID())
                .putValue("currency", EcommerceHitFactory.getCurrencyCode())
                .putValue("discount", discount)
                .putValue("revenue", revenue)
                .putValue("shipping", shipping)
                .putValue("tax", tax)
                .putValue("total", total);

        analytics.track("Payment Method Updated", cart);
    }

    /**
     * Each Double argument is unboxed with doubleValue before rounding, so a null one throws a
     * NullPointerException. The Boolean is put as it is and may be null. deliveryDate is
     * reformatted through toUsDate.
     */
    @Override
    public void trackCheckoutStarted(String cartId, Properties[] products, String orderMinimumStatus, Double creditAvailable,
                                     String deliveryDate, Double creditsApplied, Double subtotal, Double tax, Double shipping,
                                     Double profitMargin, Double total, Boolean isFlexibleDateAvailable) {
        Properties properties = new Properties();
        properties.put("cart_id", cartId);
        properties.put("Products", products);
        properties.put("currency", EcommerceHitFactory.getCurrencyCode());
        properties.put("credits_applied", DecimalFormatter.roundCurrency(creditsApplied.doubleValue()));
        properties.put("credit_available", DecimalFormatter.roundCurrency(creditAvailable.doubleValue()));
        properties.put("order_minimum_status", orderMinimumStatus);
        properties.put("delivery_date", dateFormatter.toUsDate(deliveryDate));
        properties.put("subtotal", DecimalFormatter.roundCurrency(subtotal.doubleValue()));
        properties.put("tax", DecimalFormatter.roundCurrency(tax.doubleValue()));
        properties.put("shipping", DecimalFormatter.roundCurrency(shipping.doubleValue()));
        properties.put("estimated_profit_margin", DecimalFormatter.roundCurrency(profitMargin.doubleValue()));
        properties.put("total", DecimalFormatter.roundCurrency(total.doubleValue()));
        properties.put("is_flexible_date_available", isFlexibleDateAvailable);
        analytics.track("Checkout Started", properties);
    }

    /**
     * Carries the same money fields as trackCheckoutStarted without cart or products, sent as a
     * screen call. orderMinimumStatus is a Boolean here, and the same non-null rule holds for
     * every Double.
     */
    @Override
    public void trackMyTruckScreen(Boolean orderMinimumStatus, Double creditAvailable, String deliveryDate, Double creditsApplied,
                                   Double subtotal, Double tax, Double shipping, Double profitMargin, Double total) {
        Properties properties = new Properties();
        properties.put("order_minimum_status", orderMinimumStatus);
        properties.put("credit_available", DecimalFormatter.roundCurrency(creditAvailable.doubleValue()));
        properties.put("delivery_date", dateFormatter.toUsDate(deliveryDate));
        properties.put("credits_applied", DecimalFormatter.roundCurrency(creditsApplied.doubleValue()));
        properties.put("subtotal", DecimalFormatter.roundCurrency(subtotal.doubleValue()));
        properties.put("tax", DecimalFormatter.roundCurrency(tax.doubleValue()));
        properties.put("shipping", DecimalFormatter.roundCurrency(shipping.doubleValue()));
        properties.put("estimated_profit_margin", DecimalFormatter.roundCurrency(profitMargin.doubleValue()));
        properties.put("total", DecimalFormatter.roundCurrency(total.doubleValue()));
        properties.put("currency", EcommerceHitFactory.getCurrencyCode());
        analytics.screen("My Truck", properties);
    }

    /**
     * Only FORGOTTEN_ITEMS, CROSS_SELL_UP_SELL and QUICK_ORDER set location; any other recommender
     * type sends the event with no location key. cardLocation matters only for QUICK_ORDER, where
     * LIST gives View Entire Order and anything else gives Homepage.
     */
    @Override
    public void trackRecommendationView(@NonNull RecommenderType recommenderType, @NonNull CardLocation cardLocation) {
        Properties properties = new Properties();
        properties.put("button_name", "Add Recommended Product to the truck");
        properties.put("button_label", "Add Item to Truck");
        properties.put("url", "");

        if(recommenderType.equals(RecommenderType.FORGOTTEN_ITEMS)){
            properties.put("location", "Cart");
        } else if(recommenderType.equals(RecommenderType.CROSS_SELL_UP_SELL)){
            properties.put("location", "Cross Sell Up Sell");
        } else if(recommenderType.equals(RecommenderType.QUICK_ORDER)){
            if(cardLocation.equals(CardLocation.LIST)) {
                properties.put("location", "View Entire Order");
            } else {
                properties.put("location", "Homepage");
            }
        }
        analytics.track("Button Clicked", properties);
    }

    @Override
    public void trackSettings(@NonNull Properties paymentCondition) {
        analytics.track("Product List Filtered", paymentCondition);
    }

    @Override
    public void trackWishlist(@NonNull Properties paymentCondition) {
        analytics.track("Terms and Conditions Viewed", paymentCondition);
    }

    /**
     * position is the text "0" here, while trackFavorite sends the int 0.
     */
    @Override
    public void trackTutorial(String selection) {
        Properties tour = new Properties();
        tour.put("button_name", "View Brand Bio");
        tour.put("label", selection);
        tour.put("location", "Brand List");
        tour.put("position", "0");
        analytics.track("Button Clicked", tour);
    }

    /**
     * CAROUSEL picks the Carousel button name. Every other location, RECOMMENDER_CELL included,
     * picks the Browse name before the layout check below.
     */
    @Override
    public void trackQuickOrder(QuickOrderLocation location, String selection) {
        Properties quickOrder = new Properties();
        if (location.equals(QuickOrderLocation.CAROUSEL)) {
            quickOrder.put("button_name", "View Entire order Carousel");
        } else {
            quickOrder.put("button_name", "View Entire order Browse");
        }
        quickOrder.put("button_label", "View Entire Order");
        quickOrder.put("location", "Homepage");
        quickOrder.put("url", "");

        // The 3.0 quick order layout replaces the whole payload with the preview event
        if (Recommender.getConfiguration().getQuickOrderLayoutVersion().equals("3.0")
                && location.equals(QuickOrderLocation.RECOMMENDER_CELL)) {
            // clear drops every key set above, so none of the Browse or Carousel values survive in
            // this branch. The keys put with null are kept in the map with null values.
            quickOrder.clear();
            quickOrder.put("button_name", "View Entire Order");
            quickOrder.put("delivery_date", null);
            quickOrder.put("invoice_id", null);
            quickOrder.put("order_date", null);
            quickOrder.put("order_id", null);
            quickOrder.put("order_status", null);
            quickOrder.put("position", null);
            quickOrder.put("screen_name", "Homepage - quick order preview");
            quickOrder.put("url", null);
            quickOrder.put("button_label", StringUtils2.safeValue(selection));
        }

        analytics.track("Button Clicked", quickOrder);
    }

    /**
     * The caller's map is sent as it is under Button Clicked; trackCoupon does the same with its
     * own argument.
     */
    @Override
    public void trackRating(@NonNull Properties products) {
        analytics.track("Button Clicked", products);
    }

    @Override
    public void trackCoupon(@NonNull Properties products) {
        analytics.track("Button Clicked", products);
    }

    public void trackCustomerSupportViewed(@NonNull Properties products) {
        analytics.track("Customer Support Viewed", products);
    }

    @Override
    public void trackSocialShare(@NonNull Properties products) {
        analytics.track("Ticket Step Completed", products);
    }

    @Override
    public void trackNotification(@NonNull Properties notification) {
        analytics.track("Ticket Comment Submitted", notification);
    }

    @Override
    public void trackAlert(@NonNull Properties product) {
        analytics.track("Filter Clicked", product);
    }

    /**
     * position is the text "1" and the location is fixed to Cart.
     */
    @Override
    public void trackOffline(String selection) {
        Properties filters = new Properties();
        filters.put("button_name", "Add PO");
        filters.put("label", selection);
        filters.put("location", "Cart");
        filters.put("position", "1");
        analytics.track("Button Clicked", filters);
    }

    @Override
    public void trackSearch(@NonNull Properties filters) {
        analytics.track("Product Removed", filters);
    }

    @Override
    public void trackMenu(@NonNull Properties selectedSection) {
        analytics.track("Ticket Submission Failed", selectedSection);
    }

    @Override
    public void trackHelp(@NonNull Properties alert) {
        analytics.track("Ticket Details Viewed", alert);
    }

    @Override
    public void trackProfile(@NonNull Properties properties) {
        analytics.track("Privacy Policy Viewed", properties);
    }

    @Override
    public void trackRefresh(@NonNull Properties properties) {
        analytics.track("Product Added", properties);
    }

    @Override
    public void trackHistory(@NonNull Properties properties) {
        analytics.track("Ticket Submitted", properties);
    }

    @Override
    public void trackScreenView(@NonNull Properties properties) {
        analytics.track("Edit Information Link Clicked", properties);
    }

    /**
     * baseUnit becomes label and selectedSection becomes location; position is the int 0.
     */
    @Override
    public void trackFavorite(String baseUnit, String selectedSection) {
        Properties properties = new Properties();
        properties.put("button_name", "Submit Order");
        properties.put("label", baseUnit);
        properties.put("location", selectedSection);
        properties.put("position", 0);

        analytics.track("Button Clicked", properties);
    }

    @Override
    public void trackButtonTap(@NonNull Properties properties) {
        analytics.track("Support Category Selected", properties);
    }

    /**
     * cart is sent as message_count and diabSize as remaining_account_balance. The credit key
     * comes from AnalyticsKeys.
     */
    @Override
    public void trackLocationUpdate(long cart, double credit, double diabSize) {
        Properties properties = new Properties();
        properties.put("section", "Account Info");
        properties.put("message_count", cart);
        properties.put(AnalyticsKeys.getTotalCredit(), credit);
        properties.put("remaining_account_balance", diabSize);
        properties.put("Area", "My Account");
        analytics.screen("My Account", properties);
    }

    public void trackTicketCommentSubmissionFailed(@NonNull Properties properties) {
        analytics.track("Ticket Comment Submission Failed", properties);
    }

    @Override
    public void trackAccountSwitch() {
        analytics.screen("diab");
    }

    @Override
    public void trackInboxOpen() {
        analytics.track(AnalyticsKeys.getPushNotificationReceived());
    }

    /**
     * A null user or a null user id sends an empty user id rather than skipping the event. value
     * goes under a key supplied by AnalyticsKeys.
     */
    public void trackAppInstance(User user, String value) {
        String userId = user != null && user.getUserID() != null ? user.getUserID() : "";
        Properties properties = new Properties()
                .putValue(AnalyticsKeys.getUserId(), userId)
                .putValue("app_instance", LocaleHelper2.getAppInstance())
                .putValue(AnalyticsKeys.getAppInstanceValueKey(), value);

        analytics.track(AnalyticsKeys.getAppInstanceEvent(), properties);
    }

    /**
     * Reports points spent on combos for an order. Nothing is sent for a null order or when the
     * combos' points sum to 0, e.g. two combos worth 0 each. Combos worth 10 and 15 send 25 as
     * points redeemed.
     */
    @Override
    public void trackOrderDetail(final String orderId, final Order orderData) {
        if (orderData == null) {
            return;
        }
        final Pricing pricing = orderData.getPricing();
        // The combo list is read here so buildComboProperties describes the same combos that
        // countComboPoints summed.
        List<Combo> comboList = (pricing != null) ? pricing.getOrderCombos() : Collections.emptyList();

        int comboPoints = countComboPoints(orderData);
        if (comboPoints == 0) {
            return;
        }

        Properties properties = new Properties();
        properties.putValue("order_id", orderId);
        properties.put(AnalyticsKeys.getDeals(), buildComboProperties(comboList));
        properties.put(AnalyticsKeys.getPointsRedeemed(), comboPoints);

        analytics.track("Points Redeemed", properties);
    }

    @Override
    public void trackTimer(@NonNull Properties properties) {
        analytics.track("Product List Viewed", properties);
    }

    @Override
    public void trackOnboarding(@NonNull Properties properties) {
        analytics.track("Main Category Tile Clicked", properties);
    }

    @Override
    public void trackCartEmpty() {
        analytics.screen("Browse");
    }

    public void trackConfiguredScreen() {
        analytics.screen(AnalyticsKeys.getConfiguredScreenName());
    }

    /**
     * Picks the event from the quantity change: 2 to 0 is Product Removed, 2 to 5 is Product
     * Quantity Edited, 0 to 3 is Product Added, and equal counts such as 3 to 3 send nothing. All
     * fields are written into the caller's Properties object, so the caller sees them afterwards.
     */
    @Override
    public void trackPagination(@NonNull Properties cleaned, int prevQuantity, int newQuantity, String location) {
        String event;
        if (prevQuantity > 0 && newQuantity == 0) {
            event = "Product Removed";
        } else if (prevQuantity != newQuantity && newQuantity > 0 && prevQuantity > 0) {
            event = "Product Quantity Edited";
        } else if (prevQuantity != newQuantity) {
            event = "Product Added";
        } else {
            return;
        }
        cleaned.put("location", location);
        cleaned.put("currency", EcommerceHitFactory.getCurrencyCode());
        cleaned.putValue("is_suggested", "");
        cleaned.putValue("is_promotion", "");
        cleaned.putValue("is_reorder", "");
        cleaned.putValue("url", "");
        analytics.track(event, cleaned);
    }

    @Override
    public void trackReload() {
        analytics.screen("Resources");
    }

    /**
     * The argument is passed through toUsDate and sent as expected_delivery_date on the Order
     * Confirmation screen.
     */
    @Override
    public void trackNetwork(String orderId) {
        Properties properties = new Properties();
        properties.put("expected_delivery_date", dateFormatter.toUsDate(orderId));
        analytics.screen("Order Confirmation", properties);
    }

    /**
     * Null title, description and image become empty strings. The type code is mapped by
     * mapComboType, and price is rounded.
     */
    @Override
    public void trackComboView(@NonNull ComboDomain combo) {
        Properties properties = new Properties();

        properties.putValue("deal_id", combo.getId());
        properties.putValue("deal_category", mapComboType(combo.getType()));
        properties.putValue("deal_name", combo.getTitle() == null ? "" : combo.getTitle());
        properties.putValue("deal_description", combo.getDescription() == null ? "" : combo.getDescription());
        properties.putValue("price", DecimalFormatter.roundCurrency(combo.getPrice()));
        properties.putValue("currency", EcommerceHitFactory.getCurrencyCode());
        properties.putValue("image_url", combo.getImage() == null ? "" : combo.getImage());

        analytics.track("Combo Details Viewed", properties);
    }

    @Override
    public void trackUserProperties(Map<String, String> properties) {

    }

    /**
     * brand is sent explicitly as null. The promotion's unique id is reported as sku, and the
     * caller's position is sent as given.
     */
    @Override
    public void trackPromotionView(@NonNull UnifiedPromotionDomain promotionDomain, int position) {
        Properties properties = new Properties()
                .putValue("brand", null)
                .putValue("label", "Product Details Page")
                .putValue("name", promotionDomain.getTitle())
                .putValue("position", position)
                .putValue("screen_name", "Combos")
                .putValue("sku", promotionDomain.getUniqueId());

        analytics.track("Product Selected from List", properties);
    }

    @Override
    public void trackCategoryView(@NonNull Properties properties) {
        analytics.track("Product Quantity Edited", properties);
    }

    @Override
    public void trackProductView(Properties visible) {
        analytics.track("Problem description entered", visible);
    }

    /**
     * Maps combo type codes to readable categories. P, FG, D and DT each have a label, an unknown
     * code such as "X" is returned unchanged, and null gives an empty string.
     */
    private String mapComboType(String comboType) {
        if (comboType == null) {
            return "";
        }

        String type = comboType;
        if (comboType.equals("P")) {
            type = "combo percentage";
        } else if (comboType.equals("FG")) {
            type = "combo free good";
        } else if (comboType.equals("D")){
            type = "discount";
        } else if (comboType.equals("DT")){
            type = "rewards combos";
        }
        return type;
    }

    /**
     * Requires a combo on the recommendation item, since its description, id and price are read
     * without a check. referrer is View Entire Order for LIST and Homepage otherwise; the
     * recommender type is sent by its toString.
     */
    @Override
    public void trackRecommendationTap(RecommenderType recommenderType,
                                       RecommendationItem recommendationItem,
                                       String recommendationId, CardLocation cardLocation) {
        Properties comboRecommendation = new Properties();
        com.dranero.android.beerrecommender.model.Combo combo = recommendationItem.getCombo();

        comboRecommendation.putValue("recommendation_type", recommenderType.toString());
        comboRecommendation.putValue("recommended_quantity", recommendationItem.getSuggestedQuantity());
        comboRecommendation.putValue("recommendation_id", recommendationId);
        comboRecommendation.putValue("currency", EcommerceHitFactory.getCurrencyCode());
        comboRecommendation.putValue("deal_description", combo.getDescription());
        comboRecommendation.putValue("deal_id", combo.getId());
        comboRecommendation.putValue("image_url", recommendationItem.getImageUrl());
        comboRecommendation.putValue("price", DecimalFormatter.roundCurrency(combo.getPrice()));

        if(cardLocation.equals(CardLocation.LIST)){
            comboRecommendation.putValue("referrer", "View Entire Order");
        } else {
            comboRecommendation.putValue("referrer", "Homepage");
        }

        analytics.track("Combo Details Viewed", comboRecommendation);
    }

    /**
     * Builds one payload for a quantity change on a recommended card, then chooses the event. When
     * isRecommendation is true, product fields come from productItem and recommendationItem and
     * deal fields are null. Otherwise deal fields come from the item's combo and product-only
     * fields are null.
     */
    public void trackRecommendationQuantityChanged(Item productItem, RecommendationItem recommendationItem, RecommenderType type,
                                                   String recommendationId, String cartId, int originalQuantity,
                                                   CardLocation location, Combo combo, MethodType methodType) {
        Properties properties = new Properties();
        com.dranero.android.beerrecommender.model.Combo recommendedCombo = recommendationItem.getCombo();

        properties.putValue("deal_id", recommendationItem.isRecommendation() ? null : StringUtils2.safeValue(recommendedCombo.getId()));
        properties.putValue("deal_name", recommendationItem.isRecommendation() ? null : StringUtils2.safeValue(recommendedCombo.getTitle()));
        properties.putValue("deal_description", recommendationItem.isRecommendation() ? null : StringUtils2.safeValue(recommendedCombo.getDescription()));
        properties.putValue("brand", recommendationItem.isRecommendation() ? StringUtils2.safeValue(productItem.getBrandName()) : null);
        properties.putValue("cart_id", StringUtils2.safeValue(cartId));
        properties.putValue("category", recommendationItem.isRecommendation() ? StringUtils2.safeValue(productItem.getCategoryName()) : null);
        properties.putValue("currency", StringUtils2.safeValue(EcommerceHitFactory.getCurrencyCode()));
        properties.putValue("image_url", recommendationItem.isRecommendation() ? StringUtils2.safeValue(recommendationItem.getImageUrl()) : StringUtils2.safeValue(recommendedCombo.getImage()));
        properties.putValue("is_reorder", false);
        properties.putValue("is_suggested", true);
        properties.putValue("name", recommendationItem.isRecommendation() ? StringUtils2.safeValue(recommendationItem.getName()) : StringUtils2.safeValue(recommendedCombo.getDescription()));
        properties.putValue("packaging", recommendationItem.isRecommendation() ? StringUtils2.safeValue(productItem.getShortPackagingDescription()) : null);
        properties.putValue("position", recommendationItem.getPosition());
        // price uses the price with tax for a product and the combo price for a deal. base_price
        // pairs these with the plain price and the combo's original price.
        properties.putValue("price", recommendationItem.isRecommendation() ? DecimalFormatter.roundCurrency(recommendationItem.getPriceWithTax()) : DecimalFormatter.roundCurrency(recommendedCombo.getPrice()));
        properties.putValue("quantity", recommendationItem.getSuggestedQuantity());
        properties.putValue("sku", recommendationItem.isRecommendation() ? StringUtils2.safeValue(recommendationItem.getSku()) : null);
        properties.putValue("url", null);
        properties.putValue("base_price", recommendationItem.isRecommendation() ? DecimalFormatter.roundCurrency(recommendationItem.getPrice()) : DecimalFormatter.roundCurrency(recommendedCombo.getOriginalPrice()));
        properties.putValue("recommendation_id", StringUtils2.safeValue(recommendationId));
        properties.putValue("recommendation_type", StringUtils2.safeValue(type.toString()));
        // recommended_quantity is the item's original quantity, while quantity above is the
        // suggested quantity.
        properties.putValue("recommended_quantity", recommendationItem.getOriginalQuantity());
        properties.putValue("promotion_type", recommendationItem.isRecommendation() ? StringUtils2.safeValue(recommendationItem.getType()) : StringUtils2.safeValue(recommendedCombo.getComboType()));

        // screen_name and referrer follow the recommender type. A type outside these four leaves
        // both unset, and location is read only for the last two types.
        if (type.equals(RecommenderType.FORGOTTEN_ITEMS)) {
            properties.putValue("screen_name", "Cart");
            properties.putValue("referrer", "Cart");
        } else if (type.equals(RecommenderType.ALSO_PURCHASED_PDP)) {
            properties.putValue("screen_name", "Viewed Product Details Screen");
            properties.putValue("referrer", "Viewed Product Details Screen");
        } else if (type.equals(RecommenderType.CROSS_SELL_UP_SELL)) {
            properties.putValue("screen_name", "Cross Sell Up Sell");
            if (location.equals(CardLocation.LIST)) {
                properties.putValue("referrer", "View Entire Order");
            } else {
                properties.putValue("referrer", "Homepage");
            }
        } else if (type.equals(RecommenderType.QUICK_ORDER)) {
            if (location.equals(CardLocation.LIST)) {
                properties.putValue("screen_name", "View Entire Order");
                properties.putValue("referrer", "View Entire Order");
            } else {
                properties.putValue("screen_name", "Homepage");
                properties.putValue("referrer", "Homepage");
            }
        }

        // Treated as a removal when the card now shows 0 and there was a prior count, e.g. 3 to 0.
        // The method name is sent as remove_method.
        if (recommendationItem.getCurrentQuantity() == 0 && originalQuantity != 0) {
            properties.putValue("points_earned", null);
            properties.putValue("remove_method", StringUtils2.safeValue(methodType.name()));
            properties.putValue("original_quantity", originalQuantity);
            analytics.track("Product Removed", properties);
        } else if (!type.equals(RecommenderType.FORGOTTEN_ITEMS) && recommendationItem.getAdded() && originalQuantity > 0) {
            properties.putValue("original_quantity", originalQuantity);
            properties.remove("add_method");
            properties.remove("is_redemption");
            properties.remove("referrer");
            properties.putValue("points_earned", null);
            analytics.track("Product Quantity Edited", properties);
        } else {
            properties.putValue("original_quantity", recommendationItem.getOriginalQuantity());
            properties.putValue("is_redemption", false);
            properties.putValue("add_method", StringUtils2.safeValue(methodType.name()));
            analytics.track("Product Added", properties);
        }
    }

    /**
     * Reports an Add All tap with the item count and the total from sumPrices. Three items at 2.5
     * each give 2, then 4, then 6 after truncation.
     */
    public void trackAddAllProducts(CardLocation location, List<RecommendationItem> items, String buttonLabel) {
        Properties properties = new Properties();
        String layoutVersion = Configuration.Companion.getInstance().getQuickOrderLayoutVersion();
        properties.put("screen_name", getCardScreenName(location));
        properties.put("label", "Add All");
        properties.put("Unique_SKUs_added", items.size());
        properties.put("Total_price_added", sumPrices(items));
        // In the 3.0 carousel the earlier keys are cleared and rebuilt in lowercase with the
        // caller's label, so screen_name and label from above are not sent. currency is added
        // after the branch in both cases. The == on the enum matches equals for enum constants.
        if (location == CardLocation.CAROUSEL && layoutVersion.equals("3.0")) {
            properties.clear();
            properties.put("screen_name", "Homepage - quick order preview");
            properties.put("button_label", buttonLabel);
            properties.put("unique_skus_added", items.size());
            properties.put("total_price_added", sumPrices(items));
        }
        properties.put("currency", EcommerceHitFactory.getCurrencyCode());
        analytics.track("Add All Products", properties);
    }

    /**
     * Builds one property map per combo for trackOrderDetail; a null or empty list yields an empty
     * list. Missing limit or consumed-limit objects report 0 for the daily and monthly fields.
     */
    private List<Properties> buildComboProperties(List<Combo> comboList) {
        List<Properties> combos = new ArrayList<>();
        if (comboList == null || comboList.isEmpty()) {
            return combos;
        }
        for (Combo combo : comboList) {
            Properties properties = new Properties();
            properties.putValue("currency", StringUtils2.safeValue(EcommerceHitFactory.getCurrencyCode()));
            properties.putValue(AnalyticsKeys.getDailyLimit(), combo.getLimit() != null ? combo.getLimit().getDaily() : 0);
            properties.putValue(AnalyticsKeys.getDailyDealRedeemed(), combo.getConsumedLimit() != null ? combo.getConsumedLimit().getDaily() : 0);
            properties.putValue("deal_category", StringUtils2.safeValue(mapComboType(combo.getType())));
            properties.putValue("deal_description", StringUtils2.safeValue(combo.getDescription()));
            properties.putValue("deal_id", StringUtils2.safeValue(combo.getComboId()));
            properties.putValue("deal_name", StringUtils2.safeValue(combo.getName()));
            properties.putValue("image_url", StringUtils2.safeValue(combo.getImage()));
            properties.putValue(AnalyticsKeys.getMonthlyLimit(), combo.getLimit() != null ? combo.getLimit().getMonthly() : 0);
            properties.putValue(AnalyticsKeys.getMonthlyDealRedeemed(), combo.getConsumedLimit() != null ? combo.getConsumedLimit().getMonthly() : 0);
            // indexOf gives the first equal combo's index, so a combo that appears twice reports
            // the earlier position both times.
            properties.putValue("position", comboList.indexOf(combo));
            // price is the combo's original price, put without rounding, unlike most prices in
            // this class.
            properties.putValue("price", combo.getOriginalPrice());
            properties.putValue("quantity", combo.getQty());
            properties.putValue("url", null);
            properties.putValue("recommendation_id", StringUtils2.safeValue(combo.getRecommendationId()));
            properties.putValue("recommendation_type", StringUtils2.safeValue(combo.getRecommendationType()));
            properties.putValue("recommended_quantity", combo.getRecommendedQuantity());
            properties.putValue("sku_type", StringUtils2.safeValue(combo.getSkuType()));
            properties.putValue("promotion_type", StringUtils2.safeValue(combo.getPromotionType()));
            properties.putValue("is_suggested", combo.isSuggested());
            properties.putValue(AnalyticsKeys.getPointsRedeemed(), combo.getPoints());

            combos.add(properties);
        }
        return combos;
    }

    @Override
    public void trackWelcome() {
        analytics.track("Products Search Started");

    }

    @Override
    public void trackPushOpen() {
        Properties properties = new Properties();
        properties.put("section", "Orders");
        properties.put("Area", "My Account");
        analytics.screen("My Account", properties);
    }

    /**
     * Version, build and referral source are sent as given, null included.
     */
    public void trackApplicationOpened(String appVersion, String appBuild, String referralSource) {
        Properties properties = new Properties();
        properties.putValue("app_version", appVersion);
        properties.putValue("app_build", appBuild);
        properties.putValue("app_referral_source", referralSource);
        analytics.track("Application Opened - Custom", properties);
    }

    /**
     * tileName fills both label and tile_name.
     */
    public void trackHomepageTile(String tileName, String tileType, int position) {
        Properties properties = new Properties();
        properties.put("button_name", "Homepage Tile");
        properties.put("label", tileName);
        properties.put("location", "Homepage");
        properties.put("position", position);
        properties.put("tile_name", tileName);
        properties.put("tile_type", tileType);
        analytics.track("Button Clicked", properties);
    }

    /**
     * alertName is sent as invoice_id and currentSection as poc_id, while Alert_name itself is
     * fixed.
     */
    @Override
    public void trackAttribute(String alertName, String currentSection) {
        Properties properties = new Properties()
                .putValue("Alert_name", "Out of Stock")
                .putValue("screen_name", "My Truck")
                .putValue("invoice_id", alertName)
                .putValue("poc_id", currentSection)
                .putValue("referrer", "My Truck");

        analytics.track("Alert Displayed", properties);
    }

    @Override
    public void trackPermission(String selection, String placeholder) {
        Properties properties = new Properties();
        properties.put("button_name", "Select Delivery Date");
        properties.put("screen_name", selection);
        properties.put("button_label", placeholder);
        analytics.track("Button Clicked", properties);
    }

    /**
     * selection is fixed to My Cart; the caller supplies label and location.
     */
    @Override
    public void trackEmailEvent(String label, String selectedSection) {
        Properties properties = new Properties();

        properties.put("selection", "My Cart");
        properties.put("label", label);
        properties.put("location", selectedSection);

        analytics.track("Menu Interaction", properties);
    }

    @Override
    public void trackPermissionGranted() {
        analytics.screen("Settings");
    }

    /**
     * selection is sent as the search query.
     */
    @Override
    public void trackSyncStatus(String selection) {
        Properties properties = new Properties();
        properties.put("query", selection);
        analytics.track("Products Searched", properties);
    }

    @Override
    public void trackAppUpdate() {
        Properties properties = new Properties();
        properties.put("button_name", "diabvideo");
        analytics.track("Button Clicked", properties);
    }

    @Override
    public void trackTransaction(String itemName, String key, String type, int param, String screen) {

    }

    /**
     * Resource buttons are named through getResourceButtonName, and menuLabel is sent as the
     * label.
     */
    @Override
    public void trackShare(String select, String menuLabel) {
        Properties properties = new Properties();
        properties.put("button_name", getResourceButtonName(select));
        properties.put("label", menuLabel);
        properties.put("location", "Resources");
        analytics.track("Button Clicked", properties);
    }

    /**
     * Maps three known resource labels to display names. Any other label, null included, gives an
     * empty string, because equals is called on the literal.
     */
    public String getResourceButtonName(String label) {
        if ("order-analytics".equals(label)) {
            return "Order Analytics";
        } else if ("watchlist".equals(label)) {
            return "Watchlist";
        } else if ("ab-inbev-tv".equals(label)) {
            return "AB Inbev TV";
        }
        return "";
    }

    public void trackTicketSubmissionCompleted(Properties properties) {
        analytics.track("Ticket Submission Completed", properties);
    }

    /**
     * appUpdate goes out as app_instance and manualDataUpdate as referrer.
     */
    @Override
    public void trackSurvey(String appUpdate, String manualDataUpdate) {
        Properties properties = new Properties().putValue("referrer", manualDataUpdate)
                .putValue("app_instance", appUpdate);
        analytics.track("Support History Viewed", properties);
    }

    @Override
    public void trackWarning(String appInstance) {
        Properties properties = new Properties().putValue("referrer", "My Account")
                .putValue("app_instance", appInstance);
        analytics.track("Support Request Button Clicked", properties);
    }

    /**
     * beesBaseUrl fills app_instance, followed by the native and English support types and the
     * description.
     */
    @Override
    public void trackVariantEvent(String beesBaseUrl, String beesItem, String beesLabel, String category) {
        Properties properties = new Properties().putValue("referrer", "My Account")
                .putValue("app_instance", beesBaseUrl)
                .putValue("support_type_native", beesItem)
                .putValue("support_type_english", beesLabel)
                .putValue("support_description", category);

        analytics.track("Support Request Submitted", properties);
    }

    /**
     * Adds address, credit and delivery traits for the account and returns the composite id
     * "<custID>_<userId>": custID C1 with user U9 gives C1_U9, and a null custID gives _U9. Only
     * the first delivery address is read; with none, every address part is empty. Country is empty
     * in every case.
     */
    private String buildAccountTraits(Traits traits, Account account, String uniqueUserId) {
        String pocId = account.getCustID() != null ? account.getCustID() : "";
        String uniqueCurrentUserId = String.format("%s_%s", pocId, uniqueUserId);

        String street = "";
        String city = "";
        String state = "";
        String zipCode = "";


        RealmList<DeliveryAddress> addresses = account.getDeliveryAddresses();
        if(addresses != null && addresses.size() > 0){
            DeliveryAddress address = addresses.get(0);
            street = address.getAddressLineOne() != null ? address.getAddressLineOne() : "";
            city = address.getCity() != null ? address.getCity() : "";
            state = address.getState() != null ? address.getState() : "";
            zipCode = address.getZipCode() != null ? address.getZipCode() : "";
        }

        Traits.Address address = new Traits.Address();
        address.putStreet(street);
        address.putCity(city);
        address.putState(state);
        address.putPostalCode(zipCode);
        address.putCountry("");
        traits.putAddress(address);
        traits.put("poc_id", pocId);
        traits.put("poc_name", account.getName());
        traits.put("rep_name", AccountDeliveryHelper.getRepresentativeName(account));
        // Credit figures are put as the account returns them, without rounding.
        traits.put("credit_limit", account.getTotalCredit());
        traits.put("used_credit", account.getCreditBalance());
        traits.put("available_credit", account.getCreditAvailable());
        traits.put(AnalyticsKeys.getOrderDeadline(), account.getOrderDeadLine() != null ? account.getOrderDeadLine() : "");
        traits.put(AnalyticsKeys.getNextDeliveryDate(), account.getNextDeliveryDate() != null ? account.getNextDeliveryDate() : "");
        traits.put("DDC", account.getDeliveryCenterId() != null ? account.getDeliveryCenterId() : "");
        traits.put("delivery_schedule_id", account.getDeliveryScheduleId() != null ? account.getDeliveryScheduleId() : "");
        traits.put("segment", account.getSegment() != null ? account.getSegment() : "");
        traits.put("sub_segment", account.getSubSegment() != null ? account.getSubSegment() : "");
        traits.put("channel", account.getChannel() != null ? account.getChannel() : "");
        return uniqueCurrentUserId;
    }

    /**
     * Fills the personal traits for the user and returns the user id, or an empty string when the
     * id is null.
     */
    private String buildUserTraits(Traits traits, User user) {
        String uniqueUserId = user.getUserID() != null ? user.getUserID() : "";
        String email = user.getEmail() != null ? user.getEmail() : "";
        String phone = user.getPhone() != null ? user.getPhone() : "";
        String name = user.getName();
        // The name is split on whitespace. "Ana Maria Lee" gives first name "Ana" and last name
        // "Lee". A single word leaves both empty while the full name is still sent. A null name
        // also leaves both empty.
        String[] splitName = name != null ? name.split("\\s") : new String[0];
        String firstName;
        String lastName = "";

        if (splitName.length > 1) {
            firstName = splitName[0];
            lastName = splitName[splitName.length - 1];
        } else {
            firstName = "";
        }

        traits.putEmail(email == null ? "" : email);
        traits.putPhone(phone == null ? "" : phone);
        traits.putName(name);
        traits.put("first_name", firstName);
        traits.put("last_name", lastName);
        traits.put("createdAt", dateFormatter.toUsDate(""));
        traits.put("business_unit", getBusinessUnit());
        // The telesales, trade program and minimum order traits are placed as empty strings so the
        // keys exist on the identify call.
        traits.put("telesales_rep_name", "");
        traits.put(AnalyticsKeys.getTradeProgramRegistered(), "");
        traits.put(AnalyticsKeys.getTradeProgramName(), "");
        traits.put(AnalyticsKeys.getMinimumOrderType(), "");
        traits.put(AnalyticsKeys.getMinimumOrderValue(), "");
        return uniqueUserId;
    }

    /**
     * Adds the status trait last, then sends identify with no extra options. The id passed here
     * becomes the Segment user id.
     */
    private void identifyUser(Traits traits, String uniqueUserId, String status) {
        traits.put(AnalyticsKeys.getPocStatus(), status);
        analytics.identify(uniqueUserId, traits, null);
    }

    /**
     * Reads the stored user and account and identifies the user with Segment; nothing happens
     * without a stored user. User traits are built first because their id feeds the composite id.
     * With includeAccount and an account, the identified id is "<custID>_<userId>", otherwise it
     * is the plain id. The user_id trait holds the plain id in both cases.
     */
    public void identify(NetschedulerHandler handler, LocalDatabase localDatabase, boolean includeAccount) {
        Traits traits = new Traits();
        User user = BaseUserHandler.getUser(localDatabase);
        Account account = BaseUserHandler.getAccount(localDatabase);
        if (user != null) {
            String uniqueUserId = buildUserTraits(traits, user);
            String identifiedUserId = includeAccount && account != null ? buildAccountTraits(traits, account, uniqueUserId) : uniqueUserId;
            traits.put(AnalyticsKeys.getUserId(), uniqueUserId);
            // The delivery center and ERP sales center traits and the stored account–user link are
            // written whenever an account exists, even when includeAccount is false.
            if (account != null) {
                traits.put(AnalyticsKeys.getDeliveryCenterId(), account.getDeliveryCenterId());
                traits.put(AnalyticsKeys.getErpSalesCenter(), account.getErpSalesCenter());
                AnalyticsUserStore.saveAccountUser(account.getCustID(), uniqueUserId);
                AnalyticsUserStore.saveUser(user);
            }
            // Status is blocked only when the account status equals the blocked key, ignoring
            // case. No account or a null status gives active.
            String activeStatus = AnalyticsKeys.getActiveStatus();
            identifyUser(traits, identifiedUserId,
                    account != null && AnalyticsKeys.getBlockedStatus().equalsIgnoreCase(account.getAccountStatus())
                            ? AnalyticsKeys.getBlockedStatus() : activeStatus);
        }
    }

    @Override
    public void trackLogout() {
        analytics.screen("Order Cancellation Request Confirmation");
    }

    @Override
    public void trackLogin(String selection, String placeholder) {
        Properties properties = new Properties();
        properties.put("button_name", "Select your Free Goods");
        properties.put("screen_name", selection);
        properties.put("button_label", placeholder);
        analytics.track("Button Clicked", properties);
    }

    /**
     * Nothing is sent for a null order or for a null or empty product list.
     */
    @Override
    public void trackOrderSubmitted(final LocalDatabase localDatabase, final AccountDeliveryHelper accountDeliveryHelper,
                                    final Account account, final String checkoutId, final Order order, List<Product> products,
                                    final String newDate, final double driverTips, final boolean isFlexibleDateSelected, final boolean isFlexibilityFeatureAvailable) {
        if (order == null || products == null || products.isEmpty()) {
            return;
        }

        List productProperties = new ArrayList();

        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            // indexOf matches the first equal product, so a repeated product takes the earlier
            // position. For distinct products it equals i.
            int position = products.indexOf(product);
            productProperties.add(product.segmentProduct(position));
        }

        Pricing pricing = order.getPricing();

        double tax = (pricing != null) ? DecimalFormatter.roundCurrency(pricing.getTaxAmount()) : 0.0D;
        double total = (pricing != null) ? DecimalFormatter.roundCurrency(pricing.getCost()) : 0.0D;
        double discount = (pricing != null) ? DecimalFormatter.roundCurrency(pricing.getDiscountAmount()) : 0.0D;
        double shipping = DecimalFormatter.roundCurrency(driverTips);
        double revenue = DecimalFormatter.roundCurrency(total - tax - shipping);
        int pointsEarned = order.getPointsEarned();
        // Points redeemed are the combo points on the order's pricing, and 0 when pricing is null.
        int pointsRedeemed = countComboPoints(order);

        Date deliveryDate = dateFormatter.parseDate(newDate);
        String paymentMethod = order.getPaymentCondition().getPaymentMethodForSegment();

        Integer minimumOrderValue = null;
        Double deliveryFee = null;
        Detail deliveryInterestDetail = pricing != null ? pricing.getDeliveryInterestDetail() : null;

        if (deliveryInterestDetail != null) {

            deliveryFee = deliveryInterestDetail.getValue();
            Condition foundCondition = findMaxOrderTotalCondition(deliveryInterestDetail);

            if (foundCondition != null) {
                minimumOrderValue = foundCondition.getValue();
            }
        }

        // When newDate does not parse to a date, the account's delivery date from the helper is
        // parsed instead.
        if (deliveryDate == null) {
            String date = accountDeliveryHelper.getDeliveryDate(localDatabase, account);
            deliveryDate = dateFormatter.parseDate(date);
        }

        String formattedDeliveryDate = dateFormatter.formatUsDate(deliveryDate);

        // order_id is sent as null, and the order's id fills cart_id. trackOrderCompleted sends
        // the order id it is given.
        Properties properties = new Properties()
                .putValue("cart_id", order.getOrderID())
                .putValue("order_id", null)
                .putValue("total", total)
                .putValue("delivery_date", formattedDeliveryDate)
                .putValue("checkout_id", checkoutId)
                .putValue("tax", tax)
                .putValue("shipping", shipping)
                .putValue("discount", discount)
                .putValue("revenue", revenue)
                .putValue("Products", productProperties)
                .putValue("currency", StringUtils2.safeValue(currencyCode))
                .putValue("points_earned", pointsEarned)
                .putValue("points_redeemed", pointsRedeemed)
                .putValue("payment_method", StringUtils2.safeValue(paymentMethod))
                .putValue("is_regular_date", !isFlexibleDateSelected)
                .putValue("is_flexible_date_available", isFlexibilityFeatureAvailable)
                .putValue("delivery_date_minimum_order", minimumOrderValue)
                .putValue("delivery_fee", deliveryFee);

        analytics.track("Order Submitted", properties);
    }

    /**
     * Unlike trackOrderSubmitted, this takes products from the order's pricing, not from an
     * argument. A null pricing sends zeros, a null fee and minimum, and an empty Products list.
     */
    public void trackOrderCompleted(String checkoutId, String orderId, Order order, String newDate, double driverTips,
                                    boolean isFlexibleDateSelected, boolean isFlexibilityFeatureAvailable) {
        if (order == null) {
            return;
        }
        Properties properties = new Properties();
        double shipping = DecimalFormatter.roundCurrency(driverTips);
        int pointsEarned = order.getPointsEarned();
        int pointsRedeemed = countComboPoints(order);
        // There is no fallback here when newDate does not parse; the formatted result goes through
        // safeValue below.
        Date deliveryDate = dateFormatter.parseDate(newDate);
        String formattedDeliveryDate = dateFormatter.formatUsDate(deliveryDate);
        List productProperties = new ArrayList();
        Pricing pricing = order.getPricing();
        double total = 0.0D;
        double discount;
        double tax;
        Double deliveryFee;
        Integer minimumOrderValue;
        // pricing decides every money field at once; without it, tax, discount and total are 0.0
        // and fee and minimum are null.
        if (pricing != null) {
            tax = DecimalFormatter.roundCurrency(pricing.getTaxAmount());
            total = DecimalFormatter.roundCurrency(pricing.getCost());
            discount = DecimalFormatter.roundCurrency(pricing.getDiscountAmount());
            List<Product> orderProducts = pricing.getOrderProducts();
            // A null product list from pricing is treated as empty.
            List<Product> products = orderProducts == null ? Collections.<Product>emptyList() : orderProducts;
            for (Product product : products) {
                int position = products.indexOf(product);
                // For an element of the list being iterated, indexOf does not return -1, so every
                // product is added at its first equal position.
                if (position != -1) {
                    productProperties.add(product.segmentProduct(position));
                }
            }
            Detail deliveryInterestDetail = pricing.getDeliveryInterestDetail();
            if (deliveryInterestDetail != null) {
                deliveryFee = deliveryInterestDetail.getValue();
                Condition foundCondition = findMaxOrderTotalCondition(deliveryInterestDetail);
                if (foundCondition != null) {
                    minimumOrderValue = foundCondition.getValue();
                } else {
                    minimumOrderValue = null;
                }
            } else {
                deliveryFee = null;
                minimumOrderValue = null;
            }
        } else {
            discount = 0.0D;
            tax = 0.0D;
            deliveryFee = null;
            minimumOrderValue = null;
        }
        String paymentMethod = order.getPaymentCondition().getPaymentMethodForSegment();
        // Revenue follows the same rule as the other order events, e.g. total 80.00, tax 9.60 and
        // tips 2.00 give 68.40.
        double revenue = DecimalFormatter.roundCurrency(total - tax - shipping);
        properties.putValue("cart_id", StringUtils2.safeValue(order.getOrderID()))
                .putValue("checkout_id", StringUtils2.safeValue(checkoutId))
                .putValue("currency", StringUtils2.safeValue(currencyCode))
                .putValue("delivery_date", StringUtils2.safeValue(formattedDeliveryDate))
                .putValue("discount", discount)
                .putValue("order_id", StringUtils2.safeValue(orderId))
                .putValue("Products", productProperties)
                .putValue(AnalyticsKeys.getPointsEarned(), pointsEarned)
                .putValue("points_redeemed", pointsRedeemed)
                .putValue("revenue", revenue)
                .putValue("shipping", shipping)
                .putValue("tax", tax)
                .putValue("total", total)
                .putValue("payment_method", StringUtils2.safeValue(paymentMethod))
                .putValue("is_regular_date", !isFlexibleDateSelected)
                .putValue("is_flexible_date_available", isFlexibilityFeatureAvailable)
                .putValue("delivery_date_minimum_order", minimumOrderValue)
                .putValue("delivery_fee", deliveryFee);
        analytics.track("Order Completed", properties);
        // The flush uploads queued events at once, so Order Completed and anything queued before
        // it do not wait for the next batch.
        analytics.flush();
    }

    /**
     * card_style is Carousel for FORGOTTEN_ITEMS, ALSO_PURCHASED_PDP and the QUICK_ORDER carousel,
     * and List for CROSS_SELL_UP_SELL and the QUICK_ORDER list. Other types leave card_style,
     * screen_name and referrer unset.
     */
    @Override
    public void trackRecommendationClick(Item productItem, RecommendationItem recommendationItem, String referrer, RecommenderType type, CardLocation location) {
        Properties recommendation = new Properties();
        String layoutVersion = Configuration.Companion.getInstance().getQuickOrderLayoutVersion();

        com.dranero.android.beerrecommender.model.Combo combo = recommendationItem.getCombo();

        // currency is held in a variable so the 3.0 preview branch can send it as null.
        String currency = StringUtils2.safeValue(EcommerceHitFactory.getCurrencyCode());

        if (type.equals(RecommenderType.FORGOTTEN_ITEMS)) {
            recommendation.putValue("card_style", "Carousel");
            recommendation.putValue("screen_name", "Cart");
            recommendation.putValue("referrer", "Cart");
        } else if (type.equals(RecommenderType.ALSO_PURCHASED_PDP)) {
            recommendation.putValue("card_style", "Carousel");
            recommendation.putValue("screen_name", "Viewed Product Details Screen");
            recommendation.putValue("referrer", "Viewed Product Details Screen");
        } else if (type.equals(RecommenderType.CROSS_SELL_UP_SELL)) {
            recommendation.putValue("card_style", "List");
            recommendation.putValue("screen_name", "Cross Sell Up Sell");
            recommendation.putValue("referrer", "Cross Sell Up Sell");
        } else if (type.equals(RecommenderType.QUICK_ORDER)) {
            if (location.equals(CardLocation.LIST)) {
                recommendation.putValue("card_style", "List");
                recommendation.putValue("screen_name", "View Entire Order");
                recommendation.putValue("referrer", "View Entire Order");
            } else {
                recommendation.putValue("card_style", "Carousel");
                recommendation.putValue("screen_name", "Homepage");
                recommendation.putValue("referrer", "Homepage");
                // The 3.0 layout reports a generic preview card instead of the item itself
                if (layoutVersion.equals("3.0")) {
                    // The local item references are replaced by new empty objects, so the fields
                    // read below come from those objects rather than from the tapped card. The
                    // combo variable still points at the original item's combo.
                    recommendation.clear();
                    recommendationItem = new RecommendationItem();
                    productItem = new Item();
                    recommendationItem.setPosition(1);
                    currency = null;
                    recommendation.putValue("card_style", "preview");
                    recommendation.putValue("screen_name", "Homepage - quick order preview");
                    recommendation.putValue("referrer", "Homepage");
                }
            }
        }
        recommendation.putValue("brand", recommendationItem.isRecommendation() ? StringUtils2.safeValue(productItem.getBrandName()) : null);
        recommendation.putValue("card_category", "Recommendation");
        recommendation.putValue("category", recommendationItem.isRecommendation() ? StringUtils2.safeValue(productItem.getCategoryName()) : null);
        recommendation.putValue("currency", currency);
        recommendation.putValue("image_url", StringUtils2.safeValue(recommendationItem.getImageUrl()));
        // Names for non-recommendations come from the combo captured at the start of the method,
        // while price and promotion type re-read the current item's combo.
        recommendation.putValue("name", recommendationItem.isRecommendation() ? StringUtils2.safeValue(recommendationItem.getName()) : combo.getDescription());
        recommendation.putValue("packaging", recommendationItem.isRecommendation() ? StringUtils2.safeValue(productItem.getShortPackagingDescription()) : null);
        recommendation.putValue("position", recommendationItem.getPosition());
        recommendation.putValue("price", recommendationItem.isRecommendation() ? DecimalFormatter.roundCurrency(recommendationItem.getPrice()) : DecimalFormatter.roundCurrency(recommendationItem.getCombo().getPrice()));
        recommendation.putValue("product_id", StringUtils2.safeValue(recommendationItem.getSku()));
        recommendation.putValue("recommendation_id", StringUtils2.safeValue(referrer));
        recommendation.putValue("recommendation_type", StringUtils2.safeValue(type.toString()));
        // The suggested quantity is turned into text and passed through safeNumber before being
        // sent.
        recommendation.putValue("recommended_quantity", StringUtils2.safeNumber(Integer.toString(recommendationItem.getSuggestedQuantity())));
        recommendation.putValue("sku", recommendationItem.isRecommendation() ? StringUtils2.safeValue(recommendationItem.getSku()) : null);
        recommendation.putValue("url", null);
        recommendation.putValue("promotion_type", !recommendationItem.isRecommendation() ? StringUtils2.safeValue(recommendationItem.getCombo().getComboType()) : null);
        recommendation.putValue("is_suggested", true);
        analytics.track("Card Viewed", recommendation);
    }

    /**
     * Forwards any event name with the caller's properties, unchanged.
     */
    @Override
    public void track(String event, Properties properties) {
        analytics.track(event, properties);
    }

    /**
     * Forwards a screen name with no properties.
     */
    @Override
    public void screen(String name) {
        analytics.screen(name);
    }
}
