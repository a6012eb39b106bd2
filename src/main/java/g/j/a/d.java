package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Product List Viewed" event in the app's tracking plan (sent through j_2). */
public final class d {

    final Properties properties;

    private d(Properties properties) {
        this.properties = properties;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder b(String value) {
            properties.putValue("list_id", value);
            return this;
        }

        public Builder c(java.util.List<g_2> value) {
            java.util.List<Properties> items = new java.util.ArrayList<>();
            if (value != null) for (g_2 item : value) items.add(item.properties);
            properties.putValue("products", items);
            return this;
        }

        public Builder d(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public d a() {
            return new d(properties);
        }
    }
}
