package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * Payment method change analytics event. It records both the original and the new payment method.
 */
public final class PaymentMethodChangedEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the Properties object the builder filled.
        return properties;
    }

    /**
     * Private, so only Builder.build creates instances.
     */
    private PaymentMethodChangedEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Each setter writes one key. A later call overwrites the earlier one, and null passes
     * through.
     */
    public static class Builder {

        /**
         * Shared with every event this builder produces.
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
         * Sets discount
         *
         * @param discount The "discount"
         * @returns the {@link Builder} itself
         */
        public Builder withDiscount(@Nullable Double discount) {
            properties.putValue("discount", discount);
            return this;
        }

        /**
         * Sets original payment method
         *
         * @param paymentMethod The "original payment method"
         * @returns the {@link Builder} itself
         */
        public Builder withOriginalPaymentMethod(@Nullable String paymentMethod) {
            // The earlier method goes under "original_payment_method" and the new one under
            // "payment_method". Keep the two keys distinct.
            properties.putValue("original_payment_method", paymentMethod);
            return this;
        }

        /**
         * Sets payment method
         *
         * @param paymentMethod The "payment method"
         * @returns the {@link Builder} itself
         */
        public Builder withPaymentMethod(@Nullable String paymentMethod) {
            properties.putValue("payment_method", paymentMethod);
            return this;
        }

        /**
         * Sets Revenue
         *
         * @param revenue The "revenue"
         * @returns the {@link Builder} itself
         */
        public Builder withRevenue(@Nullable Double revenue) {
            // Amounts are stored as given. None is computed from another.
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
         * Builds an payment changed event
         */
        public PaymentMethodChangedEvent build() {
            // No copy is made, so builder changes after build also affect this event.
            return new PaymentMethodChangedEvent(properties);
        }
    }
}
