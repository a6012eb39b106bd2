package com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi;

/**
 * The app API's service URLs of one environment (app_api_configuration).
 */
public class AppApiEndpoints {

    private String apiUrl;
    private String catalogMSUrl;
    private String msBaseApiUrl;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getCatalogMSUrl() {
        return catalogMSUrl;
    }

    public String getMSBaseApiUrl() {
        return msBaseApiUrl;
    }
}
