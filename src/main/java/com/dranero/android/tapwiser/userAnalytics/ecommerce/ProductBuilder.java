/*
 * Chainable contract for filling one product's fields as strings and returning them as a string
 * map; setting the ID is not part of it.
 */
package com.dranero.android.tapwiser.userAnalytics.ecommerce;

import java.util.Map;

public interface ProductBuilder {
    ProductBuilder setPrice(String price);

    ProductBuilder setQuantity(String quantity);

    Map<String, String> build();

    ProductBuilder setVariant(String variant);

    ProductBuilder setCategory(String category);

    ProductBuilder setBrand(String brand);

    ProductBuilder setName(String name);
}
