package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * Alert analytics event. Its properties are fixed by the Builder and returned unchanged by
 * toProperties.
 */
public final class AlertEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the same Properties object the Builder filled. It is not a copy.
        return properties;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private AlertEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Each setter writes one key. Calling a setter twice keeps the last value, and a null value is
     * stored as given.
     */
    public static class Builder {

        /**
         * This instance is shared with every event the builder builds. Setters called after build
         * also change events that were already built.
         */
        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Sets screen name.
         *
         * @param screenName The “screen name”
         * @returns the {@link Builder} itself
         */
        public Builder withScreenName(@Nullable String screenName) {
            // The "screen_name" key is also used by the button tap and product events.
            properties.putValue("screen_name", screenName);
            return this;
        }

        /**
         * Sets alert name.
         *
         * @param alertName The “alert name”
         * @returns the {@link Builder} itself
         */
        public Builder withAlertName(@Nullable String alertName) {
            properties.putValue("alert_name", alertName);
            return this;
        }

        /**
         * Sets invoice id.
         *
         * @param invoiceId The "invoice id"
         * @returns the {@link Builder} itself
         */
        public Builder withInvoiceId(@Nullable String invoiceId) {
            properties.putValue("invoice_id", invoiceId);
            return this;
        }

        /**
         * Sets poc id.
         *
         * @param pocId The "poc id"
         * @returns the {@link Builder} itself
         */
        public Builder withPocId(@Nullable String pocId) {
            properties.putValue("poc_id", pocId);
            return this;
        }

        /**
         * Sets referrer.
         *
         * @param referrer The "referrer"
         * @returns the {@link Builder} itself
         */
        public Builder withReferrer(@Nullable String referrer) {
            properties.putValue("referrer", referrer);
            return this;
        }

        /**
         * Builds an alert event
         */
        public AlertEvent build() {
            // Hands over the builder's own Properties object without copying it.
            return new AlertEvent(properties);
        }
    }
}
