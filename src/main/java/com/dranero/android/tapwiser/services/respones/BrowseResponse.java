package com.dranero.android.tapwiser.services.respones;

import java.util.List;

/**
 * The browse (categories) response: its three sections as the server sends them. BrowseService
 * saves each present section from the raw JSON.
 */
public class BrowseResponse {

    private List<Object> promotions;
    private List<Object> categories;
    private List<Object> providers;

    public List<Object> getPromotions() {
        return promotions;
    }

    public List<Object> getCategories() {
        return categories;
    }

    public List<Object> getProviders() {
        return providers;
    }
}
