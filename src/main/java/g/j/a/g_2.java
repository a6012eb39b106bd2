package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of one product of a "Product List Viewed" event in the app's tracking plan (sent through j_2). */
public final class g_2 {

    final Properties properties;

    private g_2(Properties properties) {
        this.properties = properties;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder a(Double value) {
            properties.putValue("original_price", value);
            return this;
        }

        public Builder b(String value) {
            properties.putValue("brand", value);
            return this;
        }

        public Builder d(String value) {
            properties.putValue("category", value);
            return this;
        }

        public Builder e(String value) {
            properties.putValue("currency", value);
            return this;
        }

        public Builder f(String value) {
            properties.putValue("deal_description", value);
            return this;
        }

        public Builder g(String value) {
            properties.putValue("deal_id", value);
            return this;
        }

        public Builder h(String value) {
            properties.putValue("deal_name", value);
            return this;
        }

        public Builder i(String value) {
            properties.putValue("image_url", value);
            return this;
        }

        public Builder j(String value) {
            properties.putValue("name", value);
            return this;
        }

        public Builder k(String value) {
            properties.putValue("variant", value);
            return this;
        }

        public Builder l(Long value) {
            properties.putValue("position", value);
            return this;
        }

        public Builder m(Double value) {
            properties.putValue("price", value);
            return this;
        }

        public Builder n(String value) {
            properties.putValue("promotion_type", value);
            return this;
        }

        public Builder o(String value) {
            properties.putValue("recommendation_id", value);
            return this;
        }

        public Builder p(String value) {
            properties.putValue("recommendation_type", value);
            return this;
        }

        public Builder q(Long value) {
            properties.putValue("recommended_quantity", value);
            return this;
        }

        public Builder r(String value) {
            properties.putValue("sku", value);
            return this;
        }

        public g_2 c() {
            return new g_2(properties);
        }
    }
}
