package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * Product added analytics event. It has a small key set compared with the viewed and removed
 * events.
 */
public final class ProductAddedEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's Properties object itself.
        return properties;
    }

    /**
     * Only Builder.build creates instances.
     */
    private ProductAddedEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Setters overwrite the same key, and null is passed through to putValue.
     */
    public static class Builder {

        /**
         * Shared with every event built from this builder.
         */
        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Sets add method
         *
         * @param addMethod The "add method"
         * @returns the {@link Builder} itself
         */
        public Builder withAddMethod(@Nullable String addMethod) {
            properties.putValue("add_method", addMethod);
            return this;
        }

        /**
         * Sets base price.
         *
         * @param basePrice The "base price".
         * @returns the {@link Builder} itself
         */
        public Builder withBasePrice(@Nullable Double basePrice) {
            properties.putValue("base_price", basePrice);
            return this;
        }

        /**
         * Sets the inventory count of the product.
         *
         * @param inventoryCount The "inventory count".
         * @returns the {@link Builder} itself
         */
        public Builder withInventoryCount(@Nullable String inventoryCount) {
            // Inventory count is taken as a String, not a number. It is stored as a string.
            properties.putValue("inventory_count", inventoryCount);
            return this;
        }

        /**
         * Sets the is_redemption flag.
         *
         * @param isRedemption The "is redemption" flag.
         * @returns the {@link Builder} itself
         */
        public Builder withRedemption(@Nullable Boolean isRedemption) {
            // The key keeps the "is_" prefix, which the method name drops.
            properties.putValue("is_redemption", isRedemption);
            return this;
        }

        /**
         * Sets the referrer.
         *
         * @param referrer The "referrer".
         * @returns the {@link Builder} itself
         */
        public Builder withReferrer(@Nullable String referrer) {
            properties.putValue("referrer", referrer);
            return this;
        }

        /**
         * Sets screen name.
         *
         * @param screenName The “screen name”
         * @returns the {@link Builder} itself
         */
        public Builder withScreenName(@Nullable String screenName) {
            properties.putValue("screen_name", screenName);
            return this;
        }

        /**
         * Sets the url.
         *
         * @param url The “url”
         * @returns the {@link Builder} itself
         */
        public Builder withUrl(@Nullable String url) {
            properties.putValue("url", url);
            return this;
        }

        /**
         * Builds a product added event
         */
        public ProductAddedEvent build() {
            // Passes the builder's object by reference.
            return new ProductAddedEvent(properties);
        }
    }
}
