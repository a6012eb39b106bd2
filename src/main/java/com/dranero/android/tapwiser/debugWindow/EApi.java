package com.dranero.android.tapwiser.debugWindow;

import android.content.Context;

import app.remoteconfig.features.FeatureConfigurationHelper;

/**
 * The API environments the app can talk to. The selected one is stored in the debug window's
 * preferences; each environment's base URL comes from the remote configuration of that
 * environment.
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

    public String getBaseUrl(Context context) {
        return FeatureConfigurationHelper.getApiUrl2();
    }

    public static EApi getDefaultApi() {
        return PROD;
    }

    public static EApi findByValue(int value) {
        for (EApi api : values()) {
            if (api.value == value) {
                return api;
            }
        }
        return getDefaultApi();
    }
}
