package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 *
 * ProductSummary Properties
 *
 * These properties add context to a specific product.
 *
 */
public final class ProductSummaryProperties extends EventProperties {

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
     * Private, so an instance can only come from ProductSummaryPropertiesBuilder.build().
     */
    private ProductSummaryProperties(final Properties properties) {
        this.properties = properties;
    }

    /** Set ProductSummary properties */
    public static class ProductSummaryPropertiesBuilder {

        // internal properties
        private Properties properties = new Properties();

        /** Set a 'base_price' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setBasePrice(@Nullable Double basePrice) {
            // A null basePrice is still passed to putValue; whether that keeps a null entry is up
            // to Segment's Properties.
            this.properties.putValue("base_price", basePrice);
            return this;
        }

        /** Set a 'brand' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setBrand(@Nullable String brand) {
            this.properties.putValue("brand", brand);
            return this;
        }

        /** Build the {@link ProductSummaryProperties} from the collected properties. */
        public ProductSummaryProperties build() {
            // No key is required, so an empty builder still builds. The map is shared, not copied,
            // so later setter calls on this builder also change the built instance.
            return new ProductSummaryProperties(this.properties);
        }

        /** Set a 'category' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setCategory(@Nullable String category) {
            // Setting the same key again replaces the earlier value.
            this.properties.putValue("category", category);
            return this;
        }

        /** Set a 'currency' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setCurrency(@Nullable String currency) {
            this.properties.putValue("currency", currency);
            return this;
        }

        /** Set a 'deal_description' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setDealDescription(@Nullable String dealDescription) {
            this.properties.putValue("deal_description", dealDescription);
            return this;
        }

        /** Set a 'deal_id' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setDealId(@Nullable String dealId) {
            this.properties.putValue("deal_id", dealId);
            return this;
        }

        /** Set a 'deal_name' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setDealName(@Nullable String dealName) {
            this.properties.putValue("deal_name", dealName);
            return this;
        }

        /** Set a 'image_url' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setImageUrl(@Nullable String imageUrl) {
            this.properties.putValue("image_url", imageUrl);
            return this;
        }

        /** Set a 'inventory_count' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setInventoryCount(@Nullable Double inventoryCount) {
            // The inventory count is a Double here while quantities and position are Long.
            this.properties.putValue("inventory_count", inventoryCount);
            return this;
        }

        /** Set a 'is_redemption' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setRedemption(@Nullable Boolean isRedemption) {
            // The method name drops 'is', but the key keeps 'is_redemption'.
            this.properties.putValue("is_redemption", isRedemption);
            return this;
        }

        /** Set a 'is_suggested' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setSuggested(@Nullable Boolean isSuggested) {
            // The key keeps the 'is_' prefix that the method name drops.
            this.properties.putValue("is_suggested", isSuggested);
            return this;
        }

        /** Set a 'name' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setName(@Nullable String name) {
            this.properties.putValue("name", name);
            return this;
        }

        /** Set a 'original_quantity' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setOriginalQuantity(@Nullable Long originalQuantity) {
            this.properties.putValue("original_quantity", originalQuantity);
            return this;
        }

        /** Set a 'packaging' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setPackaging(@Nullable String packaging) {
            this.properties.putValue("packaging", packaging);
            return this;
        }

        /** Set a 'points_earned' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setPointsEarned(@Nullable Double pointsEarned) {
            // Earned points are a Double and redeemed points a Long, so the two are sent as
            // different numeric types.
            this.properties.putValue("points_earned", pointsEarned);
            return this;
        }

        /** Set a 'points_redeemed' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setPointsRedeemed(@Nullable Long pointsRedeemed) {
            this.properties.putValue("points_redeemed", pointsRedeemed);
            return this;
        }

        /** Set a 'position' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setPosition(@Nullable Long position) {
            // No range check; zero or negative positions are stored as given.
            this.properties.putValue("position", position);
            return this;
        }

        /** Set a 'price' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setPrice(@Nullable Double price) {
            this.properties.putValue("price", price);
            return this;
        }

        /** Set a 'sku' property for this ProductSummaryProperties. */
        public ProductSummaryPropertiesBuilder setSku(@Nullable String sku) {
            // This builder has no promotion, quantity or recommendation setters, unlike the
            // Detail, Catalog and List builders.
            this.properties.putValue("sku", sku);
            return this;
        }

    }
}
