// Stand-in for Google Analytics' ecommerce product action (see HitBuilders): its fields, sent nowhere.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAction {

    /**
     * Keys are spelled out here (action, transactionId), where the library uses Measurement
     * Protocol parameters such as &pa and &ti.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    public ProductAction(String action) {
        fields.put("action", action);
    }

    private ProductAction put(String name, Object value) {
        fields.put(name, String.valueOf(value));
        return this;
    }

    public ProductAction setCheckoutStep(int step) {
        return put("checkoutStep", step);
    }

    public ProductAction setTransactionId(String transactionId) {
        return put("transactionId", transactionId);
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        return put("transactionAffiliation", affiliation);
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return put("transactionRevenue", revenue);
    }

    public ProductAction setTransactionTax(double tax) {
        return put("transactionTax", tax);
    }

    public void putInto(Map<String, String> hit, String prefix) {
        fields.forEach((name, value) -> hit.put(prefix + name, value));
    }
}
