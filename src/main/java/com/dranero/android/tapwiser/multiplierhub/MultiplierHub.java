/*
 * Static entry points into the multiplier feature. It reads the feature's configs and the
 * "multiplier_configuration" flag from FeatureConfigurationHelper, and builds the screen as a
 * plain Fragment for callers.
 */
package com.dranero.android.tapwiser.multiplierhub;

import androidx.fragment.app.Fragment;

import app.remoteconfig.features.FeatureConfigurationHelper;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.multiplier.MultiplierConfigs;

public final class MultiplierHub {

    public static MultiplierConfigs getConfigs() {
        return FeatureConfigurationHelper.getMultiplierConfigs();
    }
    /**
     * Returns a new MultiplierFragment on every call.
     */
    public static Fragment getFragment() {
        return MultiplierFragment.getInstance();
    }

    public static boolean isConfigurationEnabled() {
        return FeatureConfigurationHelper.isFeatureEnabled("multiplier_configuration");
    }
}
