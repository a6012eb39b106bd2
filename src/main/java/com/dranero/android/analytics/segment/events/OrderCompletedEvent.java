package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import java.util.List;

/**
 * Order completed analytics event. It is the only event shown here that carries both order_id and
 * ProductCatalogProperties products.
 */
public final class OrderCompletedEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's Properties object itself, so any later change made through the
        // builder shows here.
        return properties;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private OrderCompletedEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Each setter writes one key. Calling a setter again replaces the value, and null is passed
     * unchanged to putValue.
     */
    public static class Builder {

        /**
         * Held by reference and shared with every event that is built.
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
            // Despite the parameter name, this is a Double amount stored under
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
            // The key includes an "is_" prefix that the method name omits.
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
            properties.putValue("is_regular_date", isRegularDate);
            return this;
        }

        /**
         * Sets order ID
         *
         * @param orderID The "order ID"
         * @returns the {@link Builder} itself
         */
        public Builder withOrderId(@Nullable String orderID) {
            // Of the order events shown, only this one has an order_id setter.
            properties.putValue("order_id", orderID);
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
         * Sets points earned
         *
         * @param points The "points earned"
         * @returns the {@link Builder} itself
         */
        public Builder withPointsEarned(@Nullable Double points) {
            // Points earned is a Double, but points redeemed below is a Long. The boxed type
            // decides the type that is sent.
            properties.putValue("points_earned", points);
            return this;
        }

        /**
         * Sets points redeemed
         *
         * @param points The "points redeemed"
         * @returns the {@link Builder} itself
         */
        public Builder withPointsRedeemed(@Nullable Long points) {
            // A Long, unlike points_earned.
            properties.putValue("points_redeemed", points);
            return this;
        }

        /**
         * Sets products
         *
         * @param products The "products"
         * @returns the {@link Builder} itself
         */
        public Builder withProducts(@Nullable List<ProductCatalogProperties> products) {
            // EventOptions.unwrapProperties converts each catalog item into its own Properties.
            List<?> properties = EventOptions.unwrapProperties(products);
            // The field is reached through "this" because the local variable named properties
            // hides it. Mixing them up would store the list in the wrong place.
            this.properties.putValue("products", properties);
            return this;
        }

        /**
         * Sets Revenue
         *
         * @param revenue The "revenue"
         * @returns the {@link Builder} itself
         */
        public Builder withRevenue(@Nullable Double revenue) {
            // All money values are set separately. None is computed from the others.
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
         * Builds an order completed event
         */
        public OrderCompletedEvent build() {
            // No copy is made, so the event and the builder share one Properties object.
            return new OrderCompletedEvent(properties);
        }
    }
}
