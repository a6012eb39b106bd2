package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Product Quantity Edited" event in the app's tracking plan (sent through j_2). */
public final class e {

    final Properties properties;

    private e(Properties properties) {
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
            properties.putValue("cart_id", value);
            return this;
        }

        public Builder e(String value) {
            properties.putValue("category", value);
            return this;
        }

        public Builder f(String value) {
            properties.putValue("currency", value);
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

        public Builder k(Boolean value) {
            properties.putValue("is_out_of_stock", value);
            return this;
        }

        public Builder l(Boolean value) {
            properties.putValue("is_suggested", value);
            return this;
        }

        public Builder m(String value) {
            properties.putValue("name", value);
            return this;
        }

        public Builder n(Long value) {
            properties.putValue("new_quantity", value);
            return this;
        }

        public Builder o(String value) {
            properties.putValue("variant", value);
            return this;
        }

        public Builder p(Double value) {
            properties.putValue("points_earned", value);
            return this;
        }

        public Builder q(Long value) {
            properties.putValue("position", value);
            return this;
        }

        public Builder r(Double value) {
            properties.putValue("price", value);
            return this;
        }

        public Builder s(String value) {
            properties.putValue("product_id", value);
            return this;
        }

        public Builder t(String value) {
            properties.putValue("promotion_type", value);
            return this;
        }

        public Builder u(Long value) {
            properties.putValue("old_quantity", value);
            return this;
        }

        public Builder v(String value) {
            properties.putValue("recommendation_id", value);
            return this;
        }

        public Builder w(String value) {
            properties.putValue("recommendation_type", value);
            return this;
        }

        public Builder x(Long value) {
            properties.putValue("recommended_quantity", value);
            return this;
        }

        public Builder y(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public Builder z(String value) {
            properties.putValue("sku", value);
            return this;
        }

        public Builder A(String value) {
            properties.putValue("value_stream", value);
            return this;
        }

        public e c() {
            return new e(properties);
        }
    }
}
