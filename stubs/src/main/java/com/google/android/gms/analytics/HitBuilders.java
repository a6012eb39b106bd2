// Stand-in for Google Analytics (play-services-analytics, not served): the builders collect a hit's
// fields into a map as the app hands them on; nothing is sent.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {

        /**
         * Keys here are plain names (hitType, category, product1.id), whereas the library's
         * builders use Measurement Protocol parameters such as &t, &ec and &pr1id.
         */
        private final Map<String, String> fields = new LinkedHashMap<>();
        private int products;
        private int impressions;
        private int promotions;

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T set(String name, String value) {
            fields.put(name, value);
            return self();
        }

        public T addProduct(Product product) {
            product.putInto(fields, "product" + ++products + ".");
            return self();
        }

        /**
         * Each impression gets its own numbered prefix that carries its list name, while the
         * library groups impressions under one index per list name.
         */
        public T addImpression(Product product, String impressionList) {
            String prefix = "impression" + ++impressions + ".";
            fields.put(prefix + "list", impressionList);
            product.putInto(fields, prefix);
            return self();
        }

        public T addPromotion(Promotion promotion) {
            promotion.putInto(fields, "promotion" + ++promotions + ".");
            return self();
        }

        public T setProductAction(ProductAction action) {
            action.putInto(fields, "productAction.");
            return self();
        }

        public T setPromotionAction(String action) {
            return set("promotionAction", action);
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(fields);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("hitType", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("hitType", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }

        public EventBuilder setValue(long value) {
            return set("value", Long.toString(value));
        }
    }
}
