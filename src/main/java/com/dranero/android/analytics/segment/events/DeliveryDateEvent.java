package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * Delivery date analytics event. It adds fee, discount, minimum order and original date to the
 * common cart keys.
 */
public final class DeliveryDateEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's Properties object, not a copy.
        return properties;
    }

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private DeliveryDateEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Each setter writes a single key. A repeated call replaces the value, and null is passed
     * through.
     */
    public static class Builder {

        /**
         * This object is shared with every event this builder builds.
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
         * Sets delivery date minimum order
         *
         * @param order The "delivery date minimum order"
         * @returns the {@link Builder} itself
         */
        public Builder withDeliveryDateMinimumOrder(@Nullable Double order) {
            // The parameter named order holds a Double amount that is stored under
            // "delivery_date_minimum_order".
            properties.putValue("delivery_date_minimum_order", order);
            return this;
        }

        /**
         * Sets delivery fee
         *
         * @param fee The "delivery fee"
         * @returns the {@link Builder} itself
         */
        public Builder withDeliveryFee(@Nullable Double fee) {
            properties.putValue("delivery_fee", fee);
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
         * Sets isFlexibleDateAvailable
         *
         * @param isFlexibleDateAvailable True if flexible date is available
         * @returns the {@link Builder} itself
         */
        public Builder withFlexibleDateAvailable(@Nullable Boolean isFlexibleDateAvailable) {
            // The key has an "is_" prefix that the method name drops.
            properties.putValue("is_flexible_date_available", isFlexibleDateAvailable);
            return this;
        }

        /**
         * Sets is regular date
         *
         * @param isRegularDate The "is regular date"
         * @returns the {@link Builder} itself
         */
        public Builder withRegularDate(@Nullable Boolean isRegularDate) {
            // Sent as "is_regular_date". It is kept separate from is_flexible_date_available.
            properties.putValue("is_regular_date", isRegularDate);
            return this;
        }

        /**
         * Sets original delivery date
         *
         * @param deliveryDate The "original delivery date"
         * @returns the {@link Builder} itself
         */
        public Builder withOriginalDeliveryDate(@Nullable String deliveryDate) {
            // The original date and the current date use the different keys
            // "original_delivery_date" and "delivery_date".
            properties.putValue("original_delivery_date", deliveryDate);
            return this;
        }

        /**
         * Sets Revenue
         *
         * @param revenue The "revenue"
         * @returns the {@link Builder} itself
         */
        public Builder withRevenue(@Nullable Double revenue) {
            // Revenue, shipping, tax, total, fee and discount are independent values. None is
            // computed from another.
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
         * Builds a delivery event
         */
        public DeliveryDateEvent build() {
            // No copy is made, so later builder changes also reach this event.
            return new DeliveryDateEvent(properties);
        }
    }
}
