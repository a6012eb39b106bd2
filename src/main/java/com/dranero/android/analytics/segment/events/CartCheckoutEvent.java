package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import java.util.List;

/**
 * Cart checkout analytics event. It wraps the Properties object assembled by its Builder.
 */
public final class CartCheckoutEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's live Properties object, not a snapshot.
        return properties;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private CartCheckoutEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Every setter writes one key. A later call replaces the earlier value, and null is stored as
     * is.
     */
    public static class Builder {

        /**
         * Held by reference and given to each built event, so it stays shared after build.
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
            // The key carries an "is_" prefix, while the method name drops it.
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
        public Builder withProducts(@Nullable List<? extends EventProperties> products) {
            // Each product is turned into its own Properties through
            // EventOptions.unwrapProperties. The null handling for the list comes from that
            // method.
            List<?> properties = EventOptions.unwrapProperties(products);
            // The local variable hides the field, so the field is reached through "this". Renaming
            // either one without care would change which object receives the put.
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
            // Revenue, shipping, tax and total are separate keys. None of them is computed from
            // the others here.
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
         * Builds an cart checkout event
         */
        public CartCheckoutEvent build() {
            // No copy is made, so this event and the builder share the Properties object.
            return new CartCheckoutEvent(properties);
        }
    }
}
