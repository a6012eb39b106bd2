package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Quantity Interaction" event in the app's tracking plan (sent through j_2). */
public final class h_2 {

    final Properties properties;

    private h_2(Properties properties) {
        this.properties = properties;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder b(String value) {
            properties.putValue("edit_method", value);
            return this;
        }

        public Builder c(Long value) {
            properties.putValue("quantity", value);
            return this;
        }

        public Builder d(Long value) {
            properties.putValue("position", value);
            return this;
        }

        public Builder e(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public h_2 a() {
            return new h_2(properties);
        }
    }
}
