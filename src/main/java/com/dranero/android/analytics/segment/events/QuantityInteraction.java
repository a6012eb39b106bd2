package com.dranero.android.analytics.segment.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

/**
 *
 * Properties of the 'Quantity Interaction' event.
 *
 */
public final class QuantityInteraction extends EventProperties {

    /**
     * Holds the builder's own Properties object, shared with the builder that made it.
     */
    private Properties properties;

    @Override
    protected Properties toProperties() {
        return properties;
    }

    /**
     * Private, so an instance can only come from QuantityInteractionBuilder.build(), which checks
     * 'edit_method'.
     */
    private QuantityInteraction(final Properties properties) {
        this.properties = properties;
    }

    /** Set QuantityInteraction properties */
    public static class QuantityInteractionBuilder {

        // internal properties
        private Properties properties = new Properties();

        /** Build the {@link QuantityInteraction}; 'edit_method' must have been set. */
        public QuantityInteraction build() {
            // Only 'edit_method' is checked. A key that was never set and one set to null both
            // fail this test, but an empty string passes.
            if (properties.get("edit_method") == null) {
                throw new IllegalArgumentException("QuantityInteraction missing required property: edit_method");
            }
            // The checked map is handed over uncopied, so a later setEditMethod(null) on this
            // builder would remove the guarantee from this already-built instance.
            return new QuantityInteraction(this.properties);
        }

        /**
         * Set the required 'edit_method' property for this QuantityInteraction.
         */
        public QuantityInteractionBuilder setEditMethod(@NonNull String editMethod) {
            // @NonNull is only an annotation; a null value is not rejected here but is caught
            // later by build().
            this.properties.putValue("edit_method", editMethod);
            return this;
        }

        /**
         * Set a optional 'original_quantity' property for this QuantityInteraction.
         */
        public QuantityInteractionBuilder setOriginalQuantity(@Nullable Long originalQuantity) {
            // The original quantity and quantity are not compared, and neither is checked for
            // range.
            this.properties.putValue("original_quantity", originalQuantity);
            return this;
        }

        /**
         * Set a optional 'quantity' property for this QuantityInteraction.
         *
         *
         * Product quantity.
         */
        public QuantityInteractionBuilder setQuantity(@Nullable Long quantity) {
            this.properties.putValue("quantity", quantity);
            return this;
        }

        /**
         * Set a optional 'screen_name' property for this QuantityInteraction.
         */
        public QuantityInteractionBuilder setScreenName(@Nullable String screenName) {
            this.properties.putValue("screen_name", screenName);
            return this;
        }

    }
}
