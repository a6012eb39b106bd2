package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Button Clicked" event in the app's tracking plan (sent through j_2). */
public final class a {

    final Properties properties;

    private a(Properties properties) {
        this.properties = properties;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder b(String value) {
            properties.putValue("currency", value);
            return this;
        }

        public Builder c(String value) {
            properties.putValue("button_label", value);
            return this;
        }

        public Builder d(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public Builder e(Double value) {
            properties.putValue("value", value);
            return this;
        }

        public Builder f(Double value) {
            properties.putValue("quantity", value);
            return this;
        }

        public a a() {
            return new a(properties);
        }
    }
}
