/*
 * Holds the four properties of a Quantity Interaction event in a Segment Properties map. The
 * Builder fills the map, build() wraps it, and TypewriterAnalytics.quantityInteraction sends it.
 * Calling a setter again replaces that key's value.
 */
package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Quantity Interaction" event in the app's tracking plan (sent through TypewriterAnalytics). */
public final class QuantityInteraction {

    final Properties properties;

    private QuantityInteraction(Properties properties) {
        this.properties = properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder editMethod(String value) {
            properties.putValue("edit_method", value);
            return this;
        }

        /**
         * quantity takes a Long here but a Double in ButtonClicked.
         */
        public Builder quantity(Long value) {
            properties.putValue("quantity", value);
            return this;
        }

        public Builder position(Long value) {
            properties.putValue("position", value);
            return this;
        }

        public Builder screenName(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        /**
         * Hands over the builder's map itself, so later setter calls also change the built event.
         */
        public QuantityInteraction build() {
            return new QuantityInteraction(properties);
        }
    }
}
