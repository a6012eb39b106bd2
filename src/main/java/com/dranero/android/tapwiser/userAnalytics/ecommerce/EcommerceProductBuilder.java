/*
 * Collects one product's fields as strings in a map, with chainable setters, under the keys that
 * EcommerceHitFactory's cart builders read back.
 */
package com.dranero.android.tapwiser.userAnalytics.ecommerce;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class EcommerceProductBuilder implements ProductBuilder{

    /**
     * build returns this same map, not a copy, so setters called after build change a map already
     * handed out, and reusing one builder for two products mixes their fields.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    public ProductBuilder setPrice(String price) {
        params.put("price", price);
        return this;
    }

    @Override
    public ProductBuilder setQuantity(String quantity) {
        params.put("quantity", quantity);
        return this;
    }

    @Override
    public Map<String, String> build() {
        return params;
    }

    @Override
    public ProductBuilder setVariant(String variant) {
        params.put("variant", variant);
        return this;
    }

    @Override
    public ProductBuilder setCategory(String category) {
        params.put("category", category);
        return this;
    }

    @Override
    public ProductBuilder setBrand(String brand) {
        params.put("brand", brand);
        return this;
    }

    /**
     * Not declared by ProductBuilder, so it is reachable only through this class type. A null or
     * empty ID becomes N/A without logging, whereas setName logs an error first.
     */
    public ProductBuilder setId(String id) {
        if (StringUtils2.isNullOrEmpty(id))
            id = "N/A";

        params.put("id", id);
        return this;
    }

    @Override
    public ProductBuilder setName(String name) {

        if (StringUtils2.isNullOrEmpty(name)) {
            Exception e = new Exception("Name is empty.");
            SDKLogs.instance.errorWithTag("ECommProductBuilder", e.getMessage(), e);
            name = "N/A";
        }

        params.put("name", name);
        return this;
    }

}
