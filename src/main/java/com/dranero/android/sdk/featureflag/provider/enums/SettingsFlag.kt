/*
 * Declares the settings module's boolean flags as FeatureFlagDefinition entries that share the
 * default moduleKey and isFeature. Each entry must give key, feature and explanation, which have
 * no defaults.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import featureflag.core.provider.model.base.FeatureFlagDefinition

enum class SettingsFlag(
    override val moduleKey: String = "settings_feature_flag",
    override val key: String,
    override val feature: String,
    override val explanation: String,
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlagDefinition {
    /**
     * Overrides defaultValue, so this flag's default is true.
     */
    USE_REMOTE_CONFIG(key = "keyUseRemoteConfig", feature = "useRemoteConfig", explanation = "Use Firebase Remote Config", defaultValue = true)
}
