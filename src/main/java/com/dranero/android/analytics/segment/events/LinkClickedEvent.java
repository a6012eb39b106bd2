package com.dranero.android.analytics.segment.events;

import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 * Link click analytics event. It has only four keys: app instance, label, name and url.
 */
public final class LinkClickedEvent extends EventProperties {

    private Properties properties;

    @Override
    protected Properties toProperties() {
        // Returns the builder's own Properties object.
        return properties;
    }

    /**
     * Only Builder.build creates instances.
     */
    private LinkClickedEvent(Properties properties) {
        this.properties = properties;
    }

    /**
     * Setters overwrite values for the same key, and null values are stored as given.
     */
    public static class Builder {

        /**
         * Shared with every event built from this builder.
         */
        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Sets app instance
         *
         * @param appInstance The “app instance”
         * @returns the {@link Builder} itself
         */
        public Builder withAppInstance(@Nullable String appInstance) {
            properties.putValue("app_instance", appInstance);
            return this;
        }

        /**
         * Sets link label
         *
         * @param linkLabel The “link label”
         * @returns the {@link Builder} itself
         */
        public Builder withLinkLabel(@Nullable String linkLabel) {
            // Label and name are separate keys, "link_label" and "link_name".
            properties.putValue("link_label", linkLabel);
            return this;
        }

        /**
         * Sets link name
         *
         * @param linkName The “link name”
         * @returns the {@link Builder} itself
         */
        public Builder withLinkName(@Nullable String linkName) {
            properties.putValue("link_name", linkName);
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
         * Builds a link clicked event
         */
        public LinkClickedEvent build() {
            // Passes the builder's object by reference.
            return new LinkClickedEvent(properties);
        }
    }
}
