/*
 * Collects the properties of one Button Clicked event in a Segment Properties map. The Builder
 * fills the map one key at a time, and build() wraps it. TypewriterAnalytics.buttonClicked then
 * reads the package-private field and sends it.
 */
package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Button Clicked" event in the app's tracking plan (sent through TypewriterAnalytics). */
public final class ButtonClicked {

    /**
     * Package access lets TypewriterAnalytics read this directly; it is the builder's own map, not
     * a copy.
     */
    final Properties properties;

    private ButtonClicked(Properties properties) {
        this.properties = properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder currency(String value) {
            properties.putValue("currency", value);
            return this;
        }

        public Builder buttonLabel(String value) {
            properties.putValue("button_label", value);
            return this;
        }

        public Builder screenName(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public Builder value(Double value) {
            properties.putValue("value", value);
            return this;
        }

        /**
         * quantity takes a Double here, while ProductAdded, ProductRemoved and QuantityInteraction
         * take a Long for the same key.
         */
        public Builder quantity(Double value) {
            properties.putValue("quantity", value);
            return this;
        }

        /**
         * Hands over the builder's map itself, so setters called after build() also change the
         * built event.
         */
        public ButtonClicked build() {
            return new ButtonClicked(properties);
        }
    }
}
