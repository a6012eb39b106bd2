/*
 * isFeatureEnabled returns false unconditionally, so every caller sees the feature disabled.
 */
package com.dranero.android.tapwiser.app;

public class FeatureToggle {

    public static boolean isFeatureEnabled() {
        return false;
    }

}
