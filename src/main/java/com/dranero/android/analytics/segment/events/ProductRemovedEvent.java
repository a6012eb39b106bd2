package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * Product removed analytics event. It has the product viewed keys plus remove_method.
 */
public final class ProductRemovedEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's Properties object itself.
        return properties;
    }

    /**
     * Only Builder.build creates instances.
     */
    private ProductRemovedEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Setters overwrite values under the same key. Null is passed to putValue unchanged.
     */
    public static class Builder {

        /**
         * Shared with every event built from this builder, even after build.
         */
        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Sets the SKU
         *
         * @param sku The “SKU”
         * @returns the {@link Builder} itself
         */
        public Builder withSku(@Nullable String sku) {
            properties.putValue("sku", sku);
            return this;
        }

        /**
         * Sets the url.
         *
         * @param url The “url”
         * @returns the {@link Builder} itself
         */
        public Builder withUrl(@Nullable String url) {
            // The "url" key is separate from "image_url".
            properties.putValue("url", url);
            return this;
        }

        /**
         * Sets base price.
         *
         * @param basePrice The "base price".
         * @returns the {@link Builder} itself
         */
        public Builder withBasePrice(@Nullable Double basePrice) {
            // Base price and price are independent keys. Neither is derived from the other.
            properties.putValue("base_price", basePrice);
            return this;
        }

        /**
         * Sets product brand
         *
         * @param brand The “brand”
         * @returns the {@link Builder} itself
         */
        public Builder withBrand(@Nullable String brand) {
            properties.putValue("brand", brand);
            return this;
        }

        /**
         * Sets product category
         *
         * @param category The “category”
         * @returns the {@link Builder} itself
         */
        public Builder withCategory(@Nullable String category) {
            properties.putValue("category", category);
            return this;
        }

        /**
         * Sets currency
         *
         * @param currency The "currency".
         * @returns the {@link Builder} itself
         */
        public Builder withCurrency(@Nullable String currency) {
            properties.putValue("currency", currency);
            return this;
        }

        /**
         * Sets deal description.
         *
         * @param dealDescription The “deal description”.
         * @returns the {@link Builder} itself
         */
        public Builder withDealDescription(@Nullable String dealDescription) {
            properties.putValue("deal_description", dealDescription);
            return this;
        }

        /**
         * Sets deal ID.
         *
         * @param dealId The “deal ID”.
         * @returns the {@link Builder} itself
         */
        public Builder withDealId(@Nullable String dealId) {
            properties.putValue("deal_id", dealId);
            return this;
        }

        /**
         * Sets deal name.
         *
         * @param dealName The “deal name”.
         * @returns the {@link Builder} itself
         */
        public Builder withDealName(@Nullable String dealName) {
            properties.putValue("deal_name", dealName);
            return this;
        }

        /**
         * Sets the URL of the product image.
         *
         * @param url The “image url”
         * @returns the {@link Builder} itself
         */
        public Builder withImageUrl(@Nullable String url) {
            // The image address goes under "image_url" and leaves "url" untouched.
            properties.putValue("image_url", url);
            return this;
        }

        /**
         * Sets the inventory count of the product.
         *
         * @param inventoryCount The "inventory count".
         * @returns the {@link Builder} itself
         */
        public Builder withInventoryCount(@Nullable String inventoryCount) {
            // Inventory count is taken and stored as a String.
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
            // The key uses the "is_" prefix, while the method name drops it.
            properties.putValue("is_redemption", isRedemption);
            return this;
        }

        /**
         * Sets the suggested flag.
         *
         * @param isSuggested The "is suggested" flag.
         * @returns the {@link Builder} itself
         */
        public Builder withSuggested(@Nullable Boolean isSuggested) {
            // Sent as "is_suggested".
            properties.putValue("is_suggested", isSuggested);
            return this;
        }

        /**
         * Sets the name of the product.
         *
         * @param name The “name”
         * @returns the {@link Builder} itself
         */
        public Builder withName(@Nullable String name) {
            properties.putValue("name", name);
            return this;
        }

        /**
         * Sets original quantity.
         *
         * @param originalQuantity The "original quantity".
         * @returns the {@link Builder} itself
         */
        public Builder withOriginalQuantity(@Nullable Long originalQuantity) {
            // Original quantity, quantity and recommended quantity are separate Long values. None
            // is computed here.
            properties.putValue("original_quantity", originalQuantity);
            return this;
        }

        /**
         * Sets packaging.
         *
         * @param packaging The “packaging”.
         * @returns the {@link Builder} itself
         */
        public Builder withPackaging(@Nullable String packaging) {
            properties.putValue("packaging", packaging);
            return this;
        }

        /**
         * Sets points earned value.
         *
         * @param pointsEarned The “points earned” value.
         * @returns the {@link Builder} itself
         */
        public Builder withPointsEarned(@Nullable Double pointsEarned) {
            // A Double, while points_redeemed is a Long.
            properties.putValue("points_earned", pointsEarned);
            return this;
        }

        /**
         * Sets points redeemed value.
         *
         * @param pointsRedeemed The “points redeemed” value.
         * @returns the {@link Builder} itself
         */
        public Builder withPointsRedeemed(@Nullable Long pointsRedeemed) {
            properties.putValue("points_redeemed", pointsRedeemed);
            return this;
        }

        /**
         * Sets position.
         *
         * @param position The “position”.
         * @returns the {@link Builder} itself
         */
        public Builder withPosition(@Nullable Long position) {
            // A Long. The boxed type decides the type that is sent.
            properties.putValue("position", position);
            return this;
        }

        /**
         * Sets price of the product.
         *
         * @param price The “price”.
         * @returns the {@link Builder} itself
         */
        public Builder withPrice(@Nullable Double price) {
            properties.putValue("price", price);
            return this;
        }

        /**
         * Sets promotion type.
         *
         * @param promotionType The “promotion type”
         * @returns the {@link Builder} itself
         */
        public Builder withPromotionType(@Nullable String promotionType) {
            properties.putValue("promotion_type", promotionType);
            return this;
        }

        /**
         * Sets quantity.
         *
         * @param quantity The "quantity".
         * @returns the {@link Builder} itself
         */
        public Builder withQuantity(@Nullable Long quantity) {
            properties.putValue("quantity", quantity);
            return this;
        }

        /**
         * Sets recommendation_id property
         *
         * @param recommendationId The recommendation_id
         * @returns the {@link Builder} itself
         */
        public Builder withRecommendationId(@Nullable String recommendationId) {
            // Recommendation id and type are independent keys.
            properties.putValue("recommendation_id", recommendationId);
            return this;
        }

        /**
         * Sets recommendation_type property
         *
         * @param recommendationType The recommendation_type
         * @returns the {@link Builder} itself
         */
        public Builder withRecommendationType(@Nullable String recommendationType) {
            properties.putValue("recommendation_type", recommendationType);
            return this;
        }

        /**
         * Sets recommended quantity.
         *
         * @param recommendedQuantity The "recommended quantity".
         * @returns the {@link Builder} itself
         */
        public Builder withRecommendedQuantity(@Nullable Long recommendedQuantity) {
            properties.putValue("recommended_quantity", recommendedQuantity);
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
         * Sets remove method.
         *
         * @param removeMethod The “remove method” label.
         * @returns the {@link Builder} itself
         */
        public Builder withRemoveMethod(@Nullable String removeMethod) {
            // Of the events shown, only this one has a "remove_method" key.
            properties.putValue("remove_method", removeMethod);
            return this;
        }

        /**
         * Builds a product removed event
         */
        public ProductRemovedEvent build() {
            // Passes the builder's Properties object by reference.
            return new ProductRemovedEvent(properties);
        }
    }
}
