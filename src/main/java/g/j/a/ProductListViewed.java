/*
 * Builds the Segment properties of a Product List Viewed event, whose products key holds a list of
 * ProductsItem maps; TypewriterAnalytics.productListViewed sends it.
 */
package g.j.a;

import com.segment.analytics.Properties;

/** Typed properties of the "Product List Viewed" event in the app's tracking plan (sent through TypewriterAnalytics). */
public final class ProductListViewed {

    final Properties properties;

    private ProductListViewed(Properties properties) {
        this.properties = properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final Properties properties = new Properties();

        public Builder listId(String value) {
            properties.putValue("list_id", value);
            return this;
        }

        /**
         * A null list stores an empty list, not null. Each item's own Properties object is added
         * in order, uncopied, and a null element throws NullPointerException. Calling again
         * replaces the whole list.
         */
        public Builder products(java.util.List<ProductsItem> value) {
            java.util.List<Properties> items = new java.util.ArrayList<>();
            if (value != null) for (ProductsItem item : value) items.add(item.properties);
            properties.putValue("products", items);
            return this;
        }

        public Builder screenName(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        public ProductListViewed build() {
            return new ProductListViewed(properties);
        }
    }
}
