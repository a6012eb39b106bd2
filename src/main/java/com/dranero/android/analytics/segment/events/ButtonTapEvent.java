package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * Button tap analytics event. The Builder fills one Properties object, and toProperties returns it
 * as is.
 */
public final class ButtonTapEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's object itself, so later builder calls show up here too.
        return properties;
    }

    /**
     * Only Builder.build creates instances.
     */
    private ButtonTapEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Setters overwrite earlier values for the same key. Null is passed straight to putValue.
     */
    public static class Builder {
        /**
         * This single instance is passed to every event built from this builder.
         */
        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Sets button label
         *
         * @param label The “button label”
         * @returns the {@link Builder} itself
         */
        public Builder withButtonLabel(@Nullable String label) {
            properties.putValue("button_label", label);
            return this;
        }

        /**
         * Sets button name
         *
         * @param name The “button name”
         * @returns the {@link Builder} itself
         */
        public Builder withButtonName(@Nullable String name) {
            properties.putValue("button_name", name);
            return this;
        }

        /**
         * Sets delivery date
         *
         * @param date The “delivery date”
         * @returns the {@link Builder} itself
         */
        public Builder withDeliveryDate(@Nullable String date) {
            properties.putValue("delivery_date", date);
            return this;
        }

        /**
         * Sets invoice id
         *
         * @param id The “invoice id”
         * @returns the {@link Builder} itself
         */
        public Builder withInvoiceId(@Nullable String id) {
            properties.putValue("invoice_id", id);
            return this;
        }

        /**
         * Sets order date
         *
         * @param date The “order date”
         * @returns the {@link Builder} itself
         */
        public Builder withOrderDate(@Nullable String date) {
            properties.putValue("order_date", date);
            return this;
        }

        /**
         * Sets order id
         *
         * @param id The “order id”
         * @returns the {@link Builder} itself
         */
        public Builder withOrderId(@Nullable String id) {
            properties.putValue("order_id", id);
            return this;
        }

        /**
         * Sets order status
         *
         * @param status The “order status”
         * @returns the {@link Builder} itself
         */
        public Builder withOrderStatus(@Nullable String status) {
            properties.putValue("order_status", status);
            return this;
        }

        /**
         * Sets position
         *
         * @param position The “position”
         * @returns the {@link Builder} itself
         */
        public Builder withPosition(@Nullable Long position) {
            // Position is a Long here, while other values are strings. The boxed type decides the
            // type that is sent.
            properties.putValue("position", position);
            return this;
        }

        /**
         * Sets the referrer of the Event
         *
         * @param referrer The “referrer”
         * @returns the {@link Builder} itself
         */
        public Builder withReferrer(@Nullable String referrer) {
            // Uses the same "referrer" key as the other event classes.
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
         * Sets url
         *
         * @param url The “url”
         * @returns the {@link Builder} itself
         */
        public Builder withUrl(@Nullable String url) {
            properties.putValue("url", url);
            return this;
        }

        /**
         * Builds a button tap event
         */
        public ButtonTapEvent build() {
            // Shares the Properties object, so reusing the builder changes events built earlier.
            return new ButtonTapEvent(properties);
        }
    }
}
