/*
 * Holds two strings for the advertising program, a locale and an API token, each null when never
 * set.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.multiplier;

/**
 * The advertising program's settings (multiplier_configuration).
 */
public class MultiplierConfigs {

    private String locale;
    private String apiToken;

    public String getLocale() {
        return locale;
    }

    public String getApiToken() {
        return apiToken;
    }
}
