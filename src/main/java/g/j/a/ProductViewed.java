/*
 * Holds the properties of one Product Viewed event in a Segment Properties map. Callers chain the
 * Builder's setters, each putting one snake_case key, then call build().
 * TypewriterAnalytics.productViewed sends the result. Only keys whose setters ran are present, and
 * a repeated setter overwrites: sku("a").sku("b") sends sku b.
 */
package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Product Viewed" event in the app's tracking plan (sent through TypewriterAnalytics). */
public final class ProductViewed {

    /**
     * Read by TypewriterAnalytics through package access; it is the builder's map itself.
     */
    final Properties properties;

    private ProductViewed(Properties properties) {
        this.properties = properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return this same builder, so they chain in any order.
     */
    public static final class Builder {

        private final Properties properties = new Properties();

        /**
         * price and displayed_price, the latter set by displayedPrice, are separate keys; neither
         * is filled from the other.
         */
        public Builder price(Double value) {
            properties.putValue("price", value);
            return this;
        }

        public Builder brand(String value) {
            properties.putValue("brand", value);
            return this;
        }

        public Builder category(String value) {
            properties.putValue("category", value);
            return this;
        }

        public Builder currency(String value) {
            properties.putValue("currency", value);
            return this;
        }

        /**
         * Among the events here, only Product Viewed carries a coupon key.
         */
        public Builder coupon(String value) {
            properties.putValue("coupon", value);
            return this;
        }

        public Builder dealDescription(String value) {
            properties.putValue("deal_description", value);
            return this;
        }

        public Builder dealId(String value) {
            properties.putValue("deal_id", value);
            return this;
        }

        public Builder dealName(String value) {
            properties.putValue("deal_name", value);
            return this;
        }

        public Builder imageUrl(String value) {
            properties.putValue("image_url", value);
            return this;
        }

        /**
         * inventory_count takes a Long and is stored without any range check.
         */
        public Builder inventoryCount(Long value) {
            properties.putValue("inventory_count", value);
            return this;
        }

        public Builder isSuggested(Boolean value) {
            properties.putValue("is_suggested", value);
            return this;
        }

        public Builder list(String value) {
            properties.putValue("list", value);
            return this;
        }

        public Builder name(String value) {
            properties.putValue("name", value);
            return this;
        }

        public Builder variant(String value) {
            properties.putValue("variant", value);
            return this;
        }

        public Builder position(Long value) {
            properties.putValue("position", value);
            return this;
        }

        public Builder displayedPrice(Double value) {
            properties.putValue("displayed_price", value);
            return this;
        }

        public Builder promotionType(String value) {
            properties.putValue("promotion_type", value);
            return this;
        }

        public Builder recommendedQuantity(Long value) {
            properties.putValue("recommended_quantity", value);
            return this;
        }

        public Builder referrer(String value) {
            properties.putValue("referrer", value);
            return this;
        }

        public Builder screenName(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public Builder sku(String value) {
            properties.putValue("sku", value);
            return this;
        }

        public Builder valueStream(String value) {
            properties.putValue("value_stream", value);
            return this;
        }

        /**
         * Passes the builder's map uncopied, so later setter calls on this builder also change the
         * built event.
         */
        public ProductViewed build() {
            return new ProductViewed(properties);
        }
    }
}
