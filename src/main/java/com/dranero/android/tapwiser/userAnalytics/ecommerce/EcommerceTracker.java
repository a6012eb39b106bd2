/*
 * Builds Google Analytics ecommerce hits for product impressions, brand detail views, cart changes
 * and promotion clicks. It hands each finished map to the AnalyticsTattler, either as a screen
 * view with a screen name or as a plain hit. Cart and product-click hits come from the injected
 * EcommerceHitFactory; impression and promotion hits are assembled here. The public impression
 * methods log a null category and stop, and the private senders repeat that check and report at
 * most ten products, numbering positions from zero.
 */
package com.dranero.android.tapwiser.userAnalytics.ecommerce;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Promotion;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.List;
import java.util.Map;

public class EcommerceTracker {

    private final AnalyticsTattler tattler;
    private final EcommerceHitFactory hitFactory;

    public EcommerceTracker(AnalyticsTattler analyticsTattler, EcommerceHitFactory factory) {
        tattler = analyticsTattler;
        hitFactory = factory;
    }

    /**
     * Takes the brand name from the Brand argument, whereas buildProduct takes it from the item;
     * both use the item ID as both ID and variant.
     */
    private Product buildBrandProduct(Category category, Brand brand, Item item, int position) {
        Product productBuilder = new Product();
        productBuilder.setId(item.getItemID());
        productBuilder.setName(item.getName());
        productBuilder.setVariant(item.getItemID());
        productBuilder.setPosition(position);
        productBuilder.setBrand(brand.getName());
        productBuilder.setCategory(category.getName());

        return productBuilder;
    }

    private Product buildProduct(Category category, Item item, int position) {
        Product productBuilder = new Product();
        productBuilder.setId(item.getItemID());
        productBuilder.setName(item.getName());
        productBuilder.setVariant(item.getItemID());
        productBuilder.setPosition(position);
        productBuilder.setBrand(item.getBrandName());
        productBuilder.setCategory(category.getName());

        return productBuilder;
    }

    /**
     * A null brand ends here without any log entry, since the public caller checks only the
     * category. productList must be non-null because its size is read.
     */
    private void sendBrandDetailImpressions(Category category, Brand brand, List<Item> productList) {
        if (category == null || brand == null) {
            return;
        }

        HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> builder = new HitBuilders.ScreenViewBuilder();
        // Only the first ten products are reported.
        int maxProducts = productList.size() > 10 ? 10 : productList.size();

        // The screen path is the category name, a slash, then the brand family when present or
        // else the brand name. Example: category Beer with no family and brand Lager gives
        // Beer/Lager.
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(category.getName()).append("/");
        if (brand.getFamily() != null) {
            pathBuilder.append(brand.getFamily());
        } else {
            pathBuilder.append(brand.getName());
        }

        String categoryPath = pathBuilder.toString();

        ProductAction productAction = new ProductAction("detail");
        productAction.setCheckoutStep(1);

        // Products are attached to the detail product action, not added as impressions as in the
        // other two senders.
        for (int x = 0; x < maxProducts; x++) {
            Product impressionBuilder = buildBrandProduct(category, brand, productList.get(x), x);
            builder.addProduct(impressionBuilder);
        }

        builder.setProductAction(productAction);

        tattler.sendScreenView(builder.build(), categoryPath);
    }

    private void sendCategoryImpressions(Category category, List<Item> productList) {
        if (category == null) {
            return;
        }

        String categoryName = category.getName();
        HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> builder = new HitBuilders.ScreenViewBuilder();
        // Example: 25 items give maxProducts 10 and positions 0 to 9; 4 items give 4, and an empty
        // list sends a hit with no impressions.
        int maxProducts = productList.size() > 10 ? 10 : productList.size();

        for (int x = 0; x < maxProducts; x++) {
            Product impressionBuilder = buildProduct(category, productList.get(x), x);
            // The category name serves as both the impression list name and the screen name.
            builder.addImpression(impressionBuilder, categoryName);
        }

        tattler.sendScreenView(builder.build(), categoryName);
    }

    private void sendListImpressions(Category category, List<Item> productList, String listName) {
        if (category == null) {
            return;
        }

        HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> builder = new HitBuilders.ScreenViewBuilder();
        int maxProducts = productList.size() > 10 ? 10 : productList.size();

        for (int x = 0; x < maxProducts; x++) {
            Product impressionBuilder = buildProduct(category, productList.get(x), x);
            // listName names both the impression list and the screen sent below.
            builder.addImpression(impressionBuilder, listName);
        }
        tattler.sendScreenView(builder.build(), listName);
    }

    public void sendAddToCart(List<Map<String, String>> products) {
        tattler.sendHit(this.hitFactory.buildAddToCartMap(products));
    }

    public void sendRemoveFromCart(List<Map<String, String>> products) {
        tattler.sendHit(this.hitFactory.buildRemoveFromCartMap(products));
    }

    /**
     * brand must be non-null, since its name fills both the promotion name and the event label.
     * The event category is the position as text, so position 3 gives "3".
     */
    public void sendPromotionClick(Promotion promotion, Brand brand, int position) {
        com.google.android.gms.analytics.ecommerce.Promotion productBuilder = new com.google.android.gms.analytics.ecommerce.Promotion();
        productBuilder.setId(promotion.getPromotionID());
        productBuilder.setName(brand.getName());
        productBuilder.setCreative(promotion.getBannerImageURL());

        HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
        HitBuilders.EventBuilder productBuilderHits = (HitBuilders.EventBuilder) builder;
        productBuilderHits.addPromotion(productBuilder);
        productBuilderHits.setCategory(String.valueOf(position));
        productBuilderHits.setAction("click");
        productBuilderHits.setLabel(brand.getName());
        productBuilderHits.setPromotionAction(com.google.android.gms.analytics.ecommerce.Promotion.ACTION_CLICK);

        tattler.sendHit(builder.build());
    }

    /**
     * A null category is logged through wtfWithTag and dropped, while a null brand passes through
     * and is then dropped without a log.
     */
    public void trackProductImpressionDetail(Category category, Brand brand, List<Item> productList) {
        if (category == null) {
            Exception crash = new Exception("A null category was passed into product impression detail. This event is not being tracked");
            SDKLogs.instance.wtfWithTag("ECommBuilder", crash, crash.getMessage());
        } else {
            sendBrandDetailImpressions(category, brand, productList);
        }
    }

    public void trackProductImpressions(Category category, List<Item> productList) {
        if (category == null) {
            Exception crash = new Exception("A null category was passed into product impression detail. This event is not being tracked");
            SDKLogs.instance.wtfWithTag("ECommBuilder", crash, crash.getMessage());
        } else {
            sendCategoryImpressions(category, productList);
        }
    }

    public void trackProductImpressionsList(Category category, List<Item> productList, String listName) {
        if (category == null) {
            Exception crash = new Exception("A null category was passed into product impression detail. This event is not being tracked");
            SDKLogs.instance.wtfWithTag("ECommBuilder", crash, crash.getMessage());
        } else {
            sendListImpressions(category, productList, listName);
        }
    }

    /**
     * Reports the item as the internal-promotion click event built by buildPromotionClickMap.
     */
    public void sendProductClick(Item product) {
        tattler.sendHit(this.hitFactory.buildPromotionClickMap(product));
    }

}
