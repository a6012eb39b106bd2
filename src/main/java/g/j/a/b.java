package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Product Viewed" event in the app's tracking plan (sent through j_2). */
public final class b {

    final Properties properties;

    private b(Properties properties) {
        this.properties = properties;
    }

    public static Builder b_2() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder a(Double value) {
            properties.putValue("price", value);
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
            properties.putValue("coupon", value);
            return this;
        }

        public Builder g(String value) {
            properties.putValue("deal_description", value);
            return this;
        }

        public Builder h(String value) {
            properties.putValue("deal_id", value);
            return this;
        }

        public Builder i(String value) {
            properties.putValue("deal_name", value);
            return this;
        }

        public Builder j(String value) {
            properties.putValue("image_url", value);
            return this;
        }

        public Builder k(Long value) {
            properties.putValue("inventory_count", value);
            return this;
        }

        public Builder l(Boolean value) {
            properties.putValue("is_suggested", value);
            return this;
        }

        public Builder m(String value) {
            properties.putValue("list", value);
            return this;
        }

        public Builder n(String value) {
            properties.putValue("name", value);
            return this;
        }

        public Builder o(String value) {
            properties.putValue("variant", value);
            return this;
        }

        public Builder p(Long value) {
            properties.putValue("position", value);
            return this;
        }

        public Builder q(Double value) {
            properties.putValue("displayed_price", value);
            return this;
        }

        public Builder r(String value) {
            properties.putValue("promotion_type", value);
            return this;
        }

        public Builder s(Long value) {
            properties.putValue("recommended_quantity", value);
            return this;
        }

        public Builder t(String value) {
            properties.putValue("referrer", value);
            return this;
        }

        public Builder u(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public Builder v(String value) {
            properties.putValue("sku", value);
            return this;
        }

        public Builder w(String value) {
            properties.putValue("value_stream", value);
            return this;
        }

        public b c() {
            return new b(properties);
        }
    }
}
