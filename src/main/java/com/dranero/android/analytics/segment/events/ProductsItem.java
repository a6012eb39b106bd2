/*
 * Carries one cart product line as a Segment Properties map keyed by snake_case names, which
 * EventProperties gets through toProperties. The nested Builder writes each value into its own map
 * with putValue and reads it back by casting map.get to the setter's type. build wraps that same
 * map without copying it, so the builder and every item it has built share one map.
 */
package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * One line item of the products list that the cart checkout event carries. Its builder exposes
 * each key as a get/set pair, so Kotlin callers assign them as properties.
 */
public final class ProductsItem extends EventProperties {

    /**
     * The builder's map, set once by the constructor and never reassigned here.
     */
    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the live map, so a caller that edits it changes this item and, through the
        // shared map, its builder.
        return properties;
    }

    /**
     * Only Builder.build creates instances.
     */
    private ProductsItem(Properties properties) {
        this.properties = properties;
    }

    public static class Builder {

        /**
         * Starts empty; a getter returns null for any key whose setter has not run.
         */
        private Properties properties = new Properties();

        @Nullable
        public Double getBasePrice() {
            // The cast assumes the value under the key came from the matching setter; a value of
            // another type placed under the key directly on the map throws ClassCastException
            // here.
            return (Double) properties.get("base_price");
        }

        public void setBasePrice(@Nullable Double basePrice) {
            properties.putValue("base_price", basePrice);
        }

        @Nullable
        public String getBrand() {
            return (String) properties.get("brand");
        }

        public void setBrand(@Nullable String brand) {
            properties.putValue("brand", brand);
        }

        @Nullable
        public String getCategory() {
            return (String) properties.get("category");
        }

        public void setCategory(@Nullable String category) {
            properties.putValue("category", category);
        }

        @Nullable
        public String getCurrency() {
            return (String) properties.get("currency");
        }

        public void setCurrency(@Nullable String currency) {
            properties.putValue("currency", currency);
        }

        @Nullable
        public String getDealDescription() {
            return (String) properties.get("deal_description");
        }

        public void setDealDescription(@Nullable String dealDescription) {
            properties.putValue("deal_description", dealDescription);
        }

        @Nullable
        public String getDealId() {
            return (String) properties.get("deal_id");
        }

        public void setDealId(@Nullable String dealId) {
            properties.putValue("deal_id", dealId);
        }

        @Nullable
        public String getDealName() {
            return (String) properties.get("deal_name");
        }

        public void setDealName(@Nullable String dealName) {
            properties.putValue("deal_name", dealName);
        }

        @Nullable
        public String getImageUrl() {
            return (String) properties.get("image_url");
        }

        public void setImageUrl(@Nullable String imageUrl) {
            properties.putValue("image_url", imageUrl);
        }

        @Nullable
        public Boolean getRedemption() {
            // Stored under "is_redemption", not under the accessor's name; the same goes for
            // Suggested and "is_suggested".
            return (Boolean) properties.get("is_redemption");
        }

        public void setRedemption(@Nullable Boolean redemption) {
            properties.putValue("is_redemption", redemption);
        }

        @Nullable
        public Boolean getSuggested() {
            return (Boolean) properties.get("is_suggested");
        }

        public void setSuggested(@Nullable Boolean suggested) {
            properties.putValue("is_suggested", suggested);
        }

        @Nullable
        public Double getInventoryCount() {
            // Inventory count is kept as a Double, while quantities, points and position are
            // Longs.
            return (Double) properties.get("inventory_count");
        }

        public void setInventoryCount(@Nullable Double inventoryCount) {
            properties.putValue("inventory_count", inventoryCount);
        }

        @Nullable
        public String getName() {
            return (String) properties.get("name");
        }

        public void setName(@Nullable String name) {
            properties.putValue("name", name);
        }

        @Nullable
        public Long getOriginalQuantity() {
            // Cast straight to Long, so an Integer put under this key through the map fails here
            // even though the number would fit.
            return (Long) properties.get("original_quantity");
        }

        public void setOriginalQuantity(@Nullable Long originalQuantity) {
            properties.putValue("original_quantity", originalQuantity);
        }

        @Nullable
        public String getPackaging() {
            return (String) properties.get("packaging");
        }

        public void setPackaging(@Nullable String packaging) {
            properties.putValue("packaging", packaging);
        }

        @Nullable
        public Long getPointsEarned() {
            return (Long) properties.get("points_earned");
        }

        public void setPointsEarned(@Nullable Long pointsEarned) {
            properties.putValue("points_earned", pointsEarned);
        }

        @Nullable
        public Long getPointsRedeemed() {
            return (Long) properties.get("points_redeemed");
        }

        public void setPointsRedeemed(@Nullable Long pointsRedeemed) {
            properties.putValue("points_redeemed", pointsRedeemed);
        }

        @Nullable
        public Long getPosition() {
            return (Long) properties.get("position");
        }

        public void setPosition(@Nullable Long position) {
            properties.putValue("position", position);
        }

        @Nullable
        public Double getPrice() {
            return (Double) properties.get("price");
        }

        public void setPrice(@Nullable Double price) {
            properties.putValue("price", price);
        }

        @Nullable
        public String getSku() {
            return (String) properties.get("sku");
        }

        public void setSku(@Nullable String sku) {
            properties.putValue("sku", sku);
        }

        @Nullable
        public Long getQuantity() {
            return (Long) properties.get("quantity");
        }

        public void setQuantity(@Nullable Long quantity) {
            properties.putValue("quantity", quantity);
        }

        @Nullable
        public String getPromotionType() {
            return (String) properties.get("promotion_type");
        }

        public void setPromotionType(@Nullable String promotionType) {
            properties.putValue("promotion_type", promotionType);
        }

        @Nullable
        public String getRecommendationId() {
            return (String) properties.get("recommendation_id");
        }

        public void setRecommendationId(@Nullable String recommendationId) {
            properties.putValue("recommendation_id", recommendationId);
        }

        @Nullable
        public Long getRecommendedQuantity() {
            return (Long) properties.get("recommended_quantity");
        }

        public void setRecommendedQuantity(@Nullable Long recommendedQuantity) {
            properties.putValue("recommended_quantity", recommendedQuantity);
        }

        @Nullable
        public String getRecommendationType() {
            return (String) properties.get("recommendation_type");
        }

        public void setRecommendationType(@Nullable String recommendationType) {
            properties.putValue("recommendation_type", recommendationType);
        }

        /**
         * Each call wraps the builder's own map, so setting a value after build also changes every
         * item already built.
         */
        public ProductsItem build() {
            return new ProductsItem(properties);
        }
    }
}
