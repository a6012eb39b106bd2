package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 *
 * ProductList Properties
 *
 * These properties add context to a specific product.
 *
 */
public final class ProductListProperties extends EventProperties {

    /**
     * Holds the builder's own Properties object as passed in, so the builder and this instance
     * share one map.
     */
    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the held map itself rather than a copy, so edits to the result change later
        // tracking of this instance.
        return properties;
    }

    /**
     * Private, so an instance can only come from ProductListPropertiesBuilder.build().
     */
    private ProductListProperties(final Properties properties) {
        this.properties = properties;
    }

    /** Set ProductList properties */
    public static class ProductListPropertiesBuilder {

        // internal properties
        private Properties properties = new Properties();

        /** Set a 'base_price' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setBasePrice(@Nullable Double basePrice) {
            // A null basePrice is still passed to putValue; whether that keeps a null entry is up
            // to Segment's Properties.
            this.properties.putValue("base_price", basePrice);
            return this;
        }

        /** Set a 'brand' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setBrand(@Nullable String brand) {
            this.properties.putValue("brand", brand);
            return this;
        }

        /** Build the {@link ProductListProperties} from the collected properties. */
        public ProductListProperties build() {
            // No key is required, so an empty builder builds. The map is handed over uncopied, so
            // setter calls after build() also change the built instance.
            return new ProductListProperties(this.properties);
        }

        /** Set a 'category' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setCategory(@Nullable String category) {
            // Setting the same key again replaces the earlier value.
            this.properties.putValue("category", category);
            return this;
        }

        /** Set a 'currency' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setCurrency(@Nullable String currency) {
            this.properties.putValue("currency", currency);
            return this;
        }

        /** Set a 'deal_description' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setDealDescription(@Nullable String dealDescription) {
            this.properties.putValue("deal_description", dealDescription);
            return this;
        }

        /** Set a 'deal_id' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setDealId(@Nullable String dealId) {
            this.properties.putValue("deal_id", dealId);
            return this;
        }

        /** Set a 'deal_name' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setDealName(@Nullable String dealName) {
            this.properties.putValue("deal_name", dealName);
            return this;
        }

        /** Set a 'image_url' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setImageUrl(@Nullable String imageUrl) {
            this.properties.putValue("image_url", imageUrl);
            return this;
        }

        /** Set a 'inventory_count' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setInventoryCount(@Nullable Double inventoryCount) {
            // The inventory count is a Double while the quantity fields are Long.
            this.properties.putValue("inventory_count", inventoryCount);
            return this;
        }

        /** Set a 'is_redemption' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setRedemption(@Nullable Boolean isRedemption) {
            // The method name drops 'is', but the key sent is 'is_redemption'.
            this.properties.putValue("is_redemption", isRedemption);
            return this;
        }

        /** Set a 'is_suggested' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setSuggested(@Nullable Boolean isSuggested) {
            // The key keeps the 'is_' prefix that the method name drops.
            this.properties.putValue("is_suggested", isSuggested);
            return this;
        }

        /** Set a 'name' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setName(@Nullable String name) {
            this.properties.putValue("name", name);
            return this;
        }

        /** Set a 'original_quantity' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setOriginalQuantity(@Nullable Long originalQuantity) {
            this.properties.putValue("original_quantity", originalQuantity);
            return this;
        }

        /** Set a 'packaging' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setPackaging(@Nullable String packaging) {
            this.properties.putValue("packaging", packaging);
            return this;
        }

        /** Set a 'points_earned' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setPointsEarned(@Nullable Double pointsEarned) {
            // Earned points are a Double here, while redeemed points are a Long.
            this.properties.putValue("points_earned", pointsEarned);
            return this;
        }

        /** Set a 'points_redeemed' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setPointsRedeemed(@Nullable Long pointsRedeemed) {
            this.properties.putValue("points_redeemed", pointsRedeemed);
            return this;
        }

        /** Set a 'position' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setPosition(@Nullable Long position) {
            // No range check; zero or negative positions are stored as given.
            this.properties.putValue("position", position);
            return this;
        }

        /** Set a 'price' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setPrice(@Nullable Double price) {
            this.properties.putValue("price", price);
            return this;
        }

        /** Set a 'promotion_type' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setPromotionType(@Nullable String promotionType) {
            this.properties.putValue("promotion_type", promotionType);
            return this;
        }

        /** Set a 'quantity' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setQuantity(@Nullable Long quantity) {
            // The quantity is stored as a Long with no check for zero or negative values.
            this.properties.putValue("quantity", quantity);
            return this;
        }

        /** Set a 'recommendation_id' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setRecommendationId(@Nullable String recommendationId) {
            this.properties.putValue("recommendation_id", recommendationId);
            return this;
        }

        /** Set a 'recommendation_type' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setRecommendationType(@Nullable String recommendationType) {
            this.properties.putValue("recommendation_type", recommendationType);
            return this;
        }

        /** Set a 'recommended_quantity' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setRecommendedQuantity(@Nullable Long recommendedQuantity) {
            // The recommended quantity is not checked against quantity or original_quantity.
            this.properties.putValue("recommended_quantity", recommendedQuantity);
            return this;
        }

        /** Set a 'sku' property for this ProductListProperties. */
        public ProductListPropertiesBuilder setSku(@Nullable String sku) {
            this.properties.putValue("sku", sku);
            return this;
        }

    }
}
