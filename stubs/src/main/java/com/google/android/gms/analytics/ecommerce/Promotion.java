// Stand-in for Google Analytics' ecommerce promotion (see HitBuilders): its fields, sent nowhere.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Promotion {

    public static final String ACTION_CLICK = "click";

    /**
     * Keys are spelled out (name, creative), not the library's short names.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    public Promotion setId(String id) {
        fields.put("id", id);
        return this;
    }

    public Promotion setName(String name) {
        fields.put("name", name);
        return this;
    }

    public Promotion setCreative(String creative) {
        fields.put("creative", creative);
        return this;
    }

    public void putInto(Map<String, String> hit, String prefix) {
        fields.forEach((name, value) -> hit.put(prefix + name, value));
    }
}
