package com.dranero.android.tapwiser.firebase.remoteconfig.model.metadata;

/**
 * The metadata API's base URL (metadata_configuration).
 */
public class MetadataConfiguration {

    private String apiBaseURL;

    public String getApiBaseURL() {
        return apiBaseURL;
    }
}
