package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import java.util.List;

/**
 * Cart review analytics event. It has the same keys as cart checkout, but its products are
 * ProductSummaryProperties.
 */
public final class CartReviewEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the Properties instance the builder owns.
        return properties;
    }

    /**
     * Only Builder.build creates instances.
     */
    private CartReviewEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Setters overwrite earlier values for the same key. Null is forwarded to putValue unchanged.
     */
    public static class Builder {

        /**
         * This object is shared with every event built from this builder.
         */
        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Sets cart ID
         *
         * @param cartID The "cart ID"
         * @returns the {@link Builder} itself
         */
        public Builder withCartId(@Nullable String cartID) {
            properties.putValue("cart_id", cartID);
            return this;
        }

        /**
         * Sets currency
         *
         * @param currency The "currency"
         * @returns the {@link Builder} itself
         */
        public Builder withCurrency(@Nullable String currency) {
            properties.putValue("currency", currency);
            return this;
        }

        /**
         * Sets delivery date
         *
         * @param deliveryDate The "delivery date"
         * @returns the {@link Builder} itself
         */
        public Builder withDeliveryDate(@Nullable String deliveryDate) {
            properties.putValue("delivery_date", deliveryDate);
            return this;
        }

        /**
         * Sets isFlexibleDateAvailable
         *
         * @param isFlexibleDateAvailable True if flexible date is available
         * @returns the {@link Builder} itself
         */
        public Builder withFlexibleDateAvailable(@Nullable Boolean isFlexibleDateAvailable) {
            // The key keeps the "is_" prefix, which the method name leaves out.
            properties.putValue("is_flexible_date_available", isFlexibleDateAvailable);
            return this;
        }

        /**
         * Sets order minimum status
         *
         * @param minimumStatus The "minimum status"
         * @returns the {@link Builder} itself
         */
        public Builder withOrderMinimumStatus(@Nullable String minimumStatus) {
            properties.putValue("order_minimum_status", minimumStatus);
            return this;
        }

        /**
         * Sets products properties
         *
         * @param products The "products properties"
         * @returns the {@link Builder} itself
         */
        public Builder withProducts(@Nullable List<ProductSummaryProperties> products) {
            // EventOptions.unwrapProperties converts each summary item into Properties.
            List<?> properties = EventOptions.unwrapProperties(products);
            // The field is reached through "this" because the local variable named properties
            // hides it.
            this.properties.putValue("products", properties);
            return this;
        }

        /**
         * Sets referrer
         *
         * @param referrer The "referrer"
         * @returns the {@link Builder} itself
         */
        public Builder withReferrer(@Nullable String referrer) {
            properties.putValue("referrer", referrer);
            return this;
        }

        /**
         * Sets Revenue
         *
         * @param revenue The "revenue"
         * @returns the {@link Builder} itself
         */
        public Builder withRevenue(@Nullable Double revenue) {
            // Each money value goes under its own key. No totals are derived here.
            properties.putValue("revenue", revenue);
            return this;
        }

        /**
         * Sets shipping
         *
         * @param shipping The "shipping"
         * @returns the {@link Builder} itself
         */
        public Builder withShipping(@Nullable Double shipping) {
            properties.putValue("shipping", shipping);
            return this;
        }

        /**
         * Sets tax
         *
         * @param tax The "tax"
         * @returns the {@link Builder} itself
         */
        public Builder withTax(@Nullable Double tax) {
            properties.putValue("tax", tax);
            return this;
        }

        /**
         * Sets total
         *
         * @param total The "total"
         * @returns the {@link Builder} itself
         */
        public Builder withTotal(@Nullable Double total) {
            properties.putValue("total", total);
            return this;
        }

        /**
         * Builds an cart review event
         */
        public CartReviewEvent build() {
            // Passes the builder's object by reference, without a copy.
            return new CartReviewEvent(properties);
        }
    }
}
