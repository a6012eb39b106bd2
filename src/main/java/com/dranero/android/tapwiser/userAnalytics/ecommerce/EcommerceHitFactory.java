/*
 * Turns orders, cart product maps and promoted items into the parameter maps produced by the
 * Google Analytics HitBuilders, ready for a sender to dispatch. Purchase hits are screen-view hits
 * carrying a purchase product action; cart and promotion hits are event hits. Every builder except
 * the promotion one appends the currency code from the app's string resources, and only when that
 * resource is non-empty. The cart builders read the same string keys that EcommerceProductBuilder
 * writes, so the two classes must agree on key names.
 */
package com.dranero.android.tapwiser.userAnalytics.ecommerce;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTracker2;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EcommerceHitFactory {

    /**
     * Returns a non-empty title unchanged; otherwise joins orderID, " - " and today's date as
     * formatted by DateUtils. Example: title null and orderID "C7" give "C7 - " followed by the
     * current date.
     */
    private String resolveTitle(String orderID, String title) {
        return (StringUtils2.isNullOrEmpty(title)) ? String.format("%s - %s", orderID, DateUtils.formatDate(new Date())) : title;
    }

    public EcommerceHitFactory(Map<Integer, AnalyticsTracker2> trackers) {
    }

    /**
     * Read from the currency_code string resource through the application singleton, so that
     * instance must already exist. Each builder calls this twice, once to test for emptiness and
     * once to set the value.
     */
    public static String getCurrencyCode() {
        return TapApplication.getInstance().getString(R.string.currency_code);
    }

    /**
     * Precondition: order and its pricing must be non-null, since both are dereferenced before the
     * loop. Checkout step 3 marks the purchase, against step 2 for the cart hits.
     */
    private Map<String, String> buildPurchaseMap(Order order, String orderID, ArrayList<OrderItem> items) {
        ProductAction productActionBuilder = new ProductAction("purchase");

        // orderID goes in as the title, so the transaction ID is that order ID; when it is null or
        // empty, the ID falls back to the customer ID, a hyphen and today's date.
        productActionBuilder.setTransactionId(resolveTitle(order.getCustID(), orderID));
        productActionBuilder.setTransactionAffiliation(order.getCustID());
        productActionBuilder.setTransactionRevenue(order.getPricing().getCost());
        productActionBuilder.setTransactionTax(order.getPricing().getTaxAmount());
        productActionBuilder.setCheckoutStep(3);

        HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> builder = new HitBuilders.ScreenViewBuilder();

        builder.setProductAction(productActionBuilder);

        for (OrderItem item : items) {
            Product productBuilder = new Product();
            // An order line with neither a live nor a historical item has nothing to describe and
            // is skipped.
            if (item.getItem() == null && item.getHistoricalItem() == null) {
                continue;
            }

            // Each field below prefers the live item and falls back to the historical one. When
            // the live item is present, the ID comes from the order line itself, and it is used as
            // both product ID and variant.
            String itemID = item.getItem() != null ? item.getItemID() : item.getHistoricalItem().getItemID();

            productBuilder.setId(itemID);
            productBuilder.setVariant(itemID);
            productBuilder.setName(item.getItem() != null ? item.getItem().getName() : item.getHistoricalItem().getName());
            productBuilder.setBrand(item.getItem() != null ? item.getItem().getValidBrandName() : item.getHistoricalItem().getBrandName());
            productBuilder.setPrice(item.getItem() != null ? item.getItem().getProductUnitPrice() : item.getHistoricalItem().getPrice().getUnitPrice());
            // The cast narrows the item count to an int.
            productBuilder.setQuantity((int) item.getItemCount());

            builder.addProduct(productBuilder);
        }

        if (!getCurrencyCode().isEmpty()) {
            builder.set("&cu", getCurrencyCode());
        }

        return builder.build();
    }

    /**
     * Every map must hold a numeric string under quantity, and under price whenever quantity is
     * positive. A missing or non-numeric value makes parseInt or parseDouble throw. Lines whose
     * quantity is zero or negative are skipped; example: quantities "0" and "2" yield one product
     * with quantity 2.
     */
    public Map<String, String> buildAddToCartMap(List<Map<String, String>> products) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        Map<String, String> item;
        int quantity;
        Product productBuilder;

        for (Map<String, String> product : products) {
            item = product;

            quantity = Integer.parseInt(item.get("quantity"));
            if (quantity > 0) {

                productBuilder = new Product();

                productBuilder.setId(item.get("id"));
                productBuilder.setBrand(item.get("brand"));
                productBuilder.setName(item.get("name"));
                productBuilder.setVariant(item.get("variant"));
                productBuilder.setQuantity(quantity);
                productBuilder.setPrice(Double.parseDouble(
                        item.get("price")
                ));

                String category = item.get("category");
                if (category != null) {
                    productBuilder.setCategory(category);
                }

                // Event category, action and value are set only inside the loop. If every line is
                // skipped, the hit is still built, with the add product action but no event
                // category or action.
                builder.setCategory("Ecommerce");
                builder.setAction("add");
                builder.setValue(0L);
                builder.addProduct(productBuilder);
            }
        }

        ProductAction productActionBuilder = new ProductAction("add");
        productActionBuilder.setCheckoutStep(2);
        builder.setProductAction(productActionBuilder);

        if (!getCurrencyCode().isEmpty()) {
            builder.set("&cu", getCurrencyCode());
        }

        return builder.build();
    }

    /**
     * Same parsing rules and skips as buildAddToCartMap; only the event action and the product
     * action differ.
     */
    public Map<String, String> buildRemoveFromCartMap(List<Map<String, String>> products) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        Map<String, String> item;
        int quantity;
        Product productBuilder;

        for (Map<String, String> product : products) {
            item = product;

            quantity = Integer.parseInt(item.get("quantity"));
            if (quantity > 0) {

                productBuilder = new Product();

                productBuilder.setId(item.get("id"));
                productBuilder.setBrand(item.get("brand"));
                productBuilder.setName(item.get("name"));
                productBuilder.setVariant(item.get("variant"));
                productBuilder.setQuantity(quantity);
                productBuilder.setPrice(Double.parseDouble(
                        item.get("price")
                ));

                String category = item.get("category");
                if (category != null) {
                    productBuilder.setCategory(category);
                }

                builder.setCategory("Ecommerce");
                builder.setAction("remove_product");
                builder.setValue(0L);
                builder.addProduct(productBuilder);
            }
        }

        ProductAction productActionBuilder = new ProductAction("remove");
        productActionBuilder.setCheckoutStep(2);
        builder.setProductAction(productActionBuilder);

        if (!getCurrencyCode().isEmpty()) {
            builder.set("&cu", getCurrencyCode());
        }
        return builder.build();
    }

    /**
     * Builds an internal-promotion click event from an item's ID and name. The name serves as
     * promotion name, creative and event label, and no currency is added.
     */
    public Map<String, String> buildPromotionClickMap(Item item) {
        Promotion builder_extra = new Promotion();
        builder_extra.setId(item.getID());
        builder_extra.setName(item.getName());
        builder_extra.setCreative(item.getName());

        ProductAction productAction = new ProductAction("click");

        HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
        builder.addPromotion(builder_extra);
        builder.setPromotionAction(Promotion.ACTION_CLICK);
        // The cast succeeds because builder was created as an EventBuilder; it only exposes the
        // event setters on the same object.
        HitBuilders.EventBuilder productBuilder = (HitBuilders.EventBuilder) builder;
        productBuilder.setCategory("Internal Promotions");
        productBuilder.setAction("click");
        productBuilder.setLabel(item.getName());
        productBuilder.setProductAction(productAction);

        return builder.build();
    }

    /**
     * Passes the order's sorted regular items, so those lines are the only candidates for products
     * in the purchase hit.
     */
    public Map<String, String> buildPurchase(Order order, String orderID) {
        return this.buildPurchaseMap(order, orderID, order.getSortedRegularOrderItems());
    }

}
