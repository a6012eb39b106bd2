package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import java.util.List;

/**
 * Order submitted analytics event. It is like order completed, but it has no order_id setter and
 * its products are ProductListProperties.
 */
public final class OrderSubmittedEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's live Properties object.
        return properties;
    }

    /**
     * Only Builder.build creates instances.
     */
    private OrderSubmittedEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Setters replace values already stored under the same key. Null is stored as is.
     */
    public static class Builder {

        /**
         * Shared with each event built from this builder.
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
            // The parameter named order holds a Double amount, not an order.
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
            // The key uses the "is_" prefix, while the method name does not.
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
            // A Double, while points_redeemed is a Long.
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
            properties.putValue("points_redeemed", points);
            return this;
        }

        /**
         * Sets products
         *
         * @param products The "products"
         * @returns the {@link Builder} itself
         */
        public Builder withProducts(@Nullable List<ProductListProperties> products) {
            // Each list item is unwrapped into Properties by EventOptions.unwrapProperties.
            List<?> properties = EventOptions.unwrapProperties(products);
            // The field is reached through "this" because the local variable hides it.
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
            // Revenue, shipping, tax and total are independent values. None is derived from
            // another.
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
         * Builds an order submitted event
         */
        public OrderSubmittedEvent build() {
            // Passes the builder's object by reference, without a copy.
            return new OrderSubmittedEvent(properties);
        }
    }
}
