package com.dranero.android.tapwiser.mytruck

import app.remoteconfig.features.FeatureConfigurationHelper

/**
 * Functional logic to check if the pocId is in the current remote config.
 */
class DonusPocChecker {
    companion object {

        @JvmStatic
        fun isEnabledForPoc(currentPocId: String): Boolean {
            val isDonusEnabled = FeatureConfigurationHelper.isFeatureEnabled("donus_configuration")
            val donusConfiguration = FeatureConfigurationHelper.getDonusConfiguration()
            val configs = donusConfiguration.configs
            // Access requires all three: a non-null config, the POC id in its list, and the
            // "donus_configuration" flag on; a null config means disabled.
            return configs != null && configs.pocIds.contains(currentPocId) && isDonusEnabled
        }

        /** The same check under the name the truck handler calls it by. */
        @JvmStatic
        fun isDonusEnabledForPoc(currentPocId: String): Boolean = isEnabledForPoc(currentPocId)
    }
}
