package com.dranero.android.tapwiser.debugWindow;

import android.content.Context;
import android.content.SharedPreferences;

import app.remoteconfig.features.FeatureConfigurationHelper;

/**
 * The API environments the app can talk to. The remote configuration holds one entry per
 * environment under its name; the debug window stores the chosen one's value under "api_storage".
 */
public enum EApi {
    PROD(0),
    QA(1),
    M3(2);

    private final int value;

    EApi(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EApi getDefaultApi() {
        return PROD;
    }

    /** The environment with the given value, or the default one for an unknown value. */
    public static EApi findByValue(int value) {
        for (EApi api : values()) {
            if (api.value == value) {
                return api;
            }
        }
        return getDefaultApi();
    }

    /** The environment stored by the debug window, or the default one when nothing is stored. */
    public static EApi getSelectedApi() {
        SharedPreferences preferences = DebugWindowPreferences.getPreferences();
        return preferences == null ? getDefaultApi()
                : findByValue(preferences.getInt("api_storage", getDefaultApi().getValue()));
    }

    /** The app API's URL of the selected environment's remote configuration. */
    public String getBaseUrl(Context context) {
        return FeatureConfigurationHelper.getApiUrl2();
    }
}
