/*
 * Holds the properties of one Product Added event as a Segment Properties map. A caller gets a
 * Builder from builder(), chains setters that each put one snake_case key, then calls build().
 * TypewriterAnalytics.productAdded sends the result under the event name. A key is added only when
 * its setter is called, and setting a key twice keeps the later value: price(2.0).price(3.5) sends
 * price 3.5.
 */
package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Product Added" event in the app's tracking plan (sent through TypewriterAnalytics). */
public final class ProductAdded {

    /**
     * TypewriterAnalytics reads this through package access; it is the same map the builder
     * filled.
     */
    final Properties properties;

    /**
     * Private, so instances come only from Builder.build().
     */
    private ProductAdded(Properties properties) {
        this.properties = properties;
    }

    /**
     * Returns a fresh builder each time, so separate events do not share keys unless one builder
     * is reused.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns this same builder, so calls chain in any order; order only matters when
     * a key is set twice.
     */
    public static final class Builder {

        /**
         * The one map every setter writes into and build() hands on.
         */
        private final Properties properties = new Properties();

        /**
         * Values are stored as given; the builder checks no string's content or format.
         */
        public Builder addMethod(String value) {
            properties.putValue("add_method", value);
            return this;
        }

        public Builder originalPrice(Double value) {
            properties.putValue("original_price", value);
            return this;
        }

        public Builder brand(String value) {
            properties.putValue("brand", value);
            return this;
        }

        public Builder cartId(String value) {
            properties.putValue("cart_id", value);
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
         * Takes a boxed Boolean, as isRecommended and isSuggested do, and puts it into the map
         * unchanged.
         */
        public Builder isOutOfStock(Boolean value) {
            properties.putValue("is_out_of_stock", value);
            return this;
        }

        public Builder isRecommended(Boolean value) {
            properties.putValue("is_recommended", value);
            return this;
        }

        public Builder isSuggested(Boolean value) {
            properties.putValue("is_suggested", value);
            return this;
        }

        public Builder name(String value) {
            properties.putValue("name", value);
            return this;
        }

        /**
         * points_earned takes a Long here, whereas ProductQuantityEdited and ProductRemoved take a
         * Double for the same key, so the number type sent depends on the event.
         */
        public Builder pointsEarned(Long value) {
            properties.putValue("points_earned", value);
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

        public Builder price(Double value) {
            properties.putValue("price", value);
            return this;
        }

        public Builder productId(String value) {
            properties.putValue("product_id", value);
            return this;
        }

        public Builder promotionType(String value) {
            properties.putValue("promotion_type", value);
            return this;
        }

        /**
         * quantity is a Long in this event but a Double in ButtonClicked.
         */
        public Builder quantity(Long value) {
            properties.putValue("quantity", value);
            return this;
        }

        public Builder recommendationId(String value) {
            properties.putValue("recommendation_id", value);
            return this;
        }

        public Builder recommendationType(String value) {
            properties.putValue("recommendation_type", value);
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
         * Wraps the builder's map without copying. A setter called after build() also changes the
         * built event, and two build() calls share one map.
         */
        public ProductAdded build() {
            return new ProductAdded(properties);
        }
    }
}
