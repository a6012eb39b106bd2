package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 *
 * ProductDetail Properties
 *
 * These properties add context to a specific product.
 *
 */
public final class ProductDetailProperties extends EventProperties {

    /**
     * Holds the builder's own Properties object as passed in, so the builder and this instance
     * share one map.
     */
    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the held map itself, so a caller that edits the result changes what later
        // tracking of this instance sends.
        return properties;
    }

    /**
     * Private, so an instance can only come from ProductDetailPropertiesBuilder.build().
     */
    private ProductDetailProperties(final Properties properties) {
        this.properties = properties;
    }

    /** Set ProductDetail properties */
    public static class ProductDetailPropertiesBuilder {

        // internal properties
        private Properties properties = new Properties();

        /** Set a 'base_price' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setBasePrice(@Nullable Double basePrice) {
            // A null basePrice is still passed to putValue; whether that stores a null entry or
            // drops the key is up to Segment's Properties.
            this.properties.putValue("base_price", basePrice);
            // Each setter returns the builder so calls can be chained before build().
            return this;
        }

        /** Set a 'brand' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setBrand(@Nullable String brand) {
            this.properties.putValue("brand", brand);
            return this;
        }

        /** Build the {@link ProductDetailProperties} from the collected properties. */
        public ProductDetailProperties build() {
            // No key is required here, so build() succeeds even when no setter was called and the
            // result is empty. The same map is handed over without a copy, so setters called on
            // this builder after build() also change the built instance, and building twice gives
            // two instances over one map.
            return new ProductDetailProperties(this.properties);
        }

        /** Set a 'category' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setCategory(@Nullable String category) {
            // Calling a setter again for the same key replaces the earlier value rather than
            // adding a second one.
            this.properties.putValue("category", category);
            return this;
        }

        /** Set a 'currency' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setCurrency(@Nullable String currency) {
            this.properties.putValue("currency", currency);
            return this;
        }

        /** Set a 'deal_description' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setDealDescription(@Nullable String dealDescription) {
            this.properties.putValue("deal_description", dealDescription);
            return this;
        }

        /** Set a 'deal_id' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setDealId(@Nullable String dealId) {
            this.properties.putValue("deal_id", dealId);
            return this;
        }

        /** Set a 'deal_name' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setDealName(@Nullable String dealName) {
            this.properties.putValue("deal_name", dealName);
            return this;
        }

        /** Set a 'image_url' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setImageUrl(@Nullable String imageUrl) {
            this.properties.putValue("image_url", imageUrl);
            return this;
        }

        /** Set a 'inventory_count' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setInventoryCount(@Nullable Double inventoryCount) {
            // The inventory count is taken as a Double, while the other counts such as quantity
            // and position are Long, so the sent type differs between them.
            this.properties.putValue("inventory_count", inventoryCount);
            return this;
        }

        /** Set a 'is_redemption' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setRedemption(@Nullable Boolean isRedemption) {
            // The method name drops the 'is' prefix, but the key sent is still 'is_redemption'.
            this.properties.putValue("is_redemption", isRedemption);
            return this;
        }

        /** Set a 'is_suggested' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setSuggested(@Nullable Boolean isSuggested) {
            // As with setRedemption, the key keeps the 'is_' prefix that the method name drops.
            this.properties.putValue("is_suggested", isSuggested);
            return this;
        }

        /** Set a 'name' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setName(@Nullable String name) {
            this.properties.putValue("name", name);
            return this;
        }

        /** Set a 'original_quantity' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setOriginalQuantity(@Nullable Long originalQuantity) {
            // The value is kept as a Long with no range check, so negative or zero quantities are
            // sent as given.
            this.properties.putValue("original_quantity", originalQuantity);
            return this;
        }

        /** Set a 'packaging' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setPackaging(@Nullable String packaging) {
            this.properties.putValue("packaging", packaging);
            return this;
        }

        /** Set a 'points_earned' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setPointsEarned(@Nullable Double pointsEarned) {
            // Earned points are taken as a Double, while setPointsRedeemed takes a Long.
            this.properties.putValue("points_earned", pointsEarned);
            return this;
        }

        /** Set a 'points_redeemed' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setPointsRedeemed(@Nullable Long pointsRedeemed) {
            this.properties.putValue("points_redeemed", pointsRedeemed);
            return this;
        }

        /** Set a 'position' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setPosition(@Nullable Long position) {
            // No check is made on the position, so zero, negative or repeated values are stored
            // unchanged.
            this.properties.putValue("position", position);
            return this;
        }

        /** Set a 'price' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setPrice(@Nullable Double price) {
            this.properties.putValue("price", price);
            return this;
        }

        /** Set a 'promotion_type' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setPromotionType(@Nullable String promotionType) {
            this.properties.putValue("promotion_type", promotionType);
            return this;
        }

        /** Set a 'quantity' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setQuantity(@Nullable Long quantity) {
            this.properties.putValue("quantity", quantity);
            return this;
        }

        /** Set a 'recommendation_id' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setRecommendationId(@Nullable String recommendationId) {
            this.properties.putValue("recommendation_id", recommendationId);
            return this;
        }

        /** Set a 'recommendation_type' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setRecommendationType(@Nullable String recommendationType) {
            this.properties.putValue("recommendation_type", recommendationType);
            return this;
        }

        /** Set a 'recommended_quantity' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setRecommendedQuantity(@Nullable Long recommendedQuantity) {
            this.properties.putValue("recommended_quantity", recommendedQuantity);
            return this;
        }

        /** Set a 'sku' property for this ProductDetailProperties. */
        public ProductDetailPropertiesBuilder setSku(@Nullable String sku) {
            // The sku is stored as given; an empty string is not treated as missing.
            this.properties.putValue("sku", sku);
            return this;
        }

    }
}
