package com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi;

import java.util.List;

import app.remoteconfig.features.FeatureConfigurationHelper;

/**
 * Catalog microservice settings (app_api_configuration): whether it is on, and which of its
 * resources (categories, items, brands, discounts) the app takes from it. The static accessors
 * read the current configs on each call.
 */
public class AppApiConfigs {

    private boolean catalogMSUrlEnabled;
    private List<String> endpoints;

    private static AppApiConfigs current() {
        return FeatureConfigurationHelper.getAppApiConfiguration().getConfigs();
    }

    public static boolean catalogMSUrlEnabled() {
        AppApiConfigs configs = current();
        return configs != null && configs.catalogMSUrlEnabled;
    }

    public static boolean hasEndpoint(String name) {
        AppApiConfigs configs = current();
        return configs != null && configs.endpoints != null && configs.endpoints.contains(name);
    }
}
