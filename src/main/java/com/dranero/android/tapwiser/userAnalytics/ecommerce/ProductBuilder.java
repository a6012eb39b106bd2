package com.dranero.android.tapwiser.userAnalytics.ecommerce;

import java.util.Map;

/**
 * Fluent builder for a product parameter map; each setter returns the builder so calls can be
 * chained.
 */
public interface ProductBuilder {
    ProductBuilder setPrice(String str);

    ProductBuilder setQuantity(String str);

    Map<String, String> build();

    ProductBuilder setVariant(String str);

    ProductBuilder setCategory(String str);

    ProductBuilder setBrand(String str);

    ProductBuilder setName(String str);
}
