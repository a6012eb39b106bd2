// Stand-in for Google Analytics' ecommerce product (see HitBuilders): its fields, sent nowhere.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Product {

    /**
     * Field names are spelled out here (name, brand, price), not the library's short parameter
     * names.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    private Product put(String name, Object value) {
        fields.put(name, String.valueOf(value));
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("name", name);
    }

    public Product setBrand(String brand) {
        return put("brand", brand);
    }

    public Product setCategory(String category) {
        return put("category", category);
    }

    public Product setVariant(String variant) {
        return put("variant", variant);
    }

    public Product setPosition(int position) {
        return put("position", position);
    }

    public Product setPrice(double price) {
        return put("price", price);
    }

    public Product setQuantity(int quantity) {
        return put("quantity", quantity);
    }

    public void putInto(Map<String, String> hit, String prefix) {
        fields.forEach((name, value) -> hit.put(prefix + name, value));
    }
}
