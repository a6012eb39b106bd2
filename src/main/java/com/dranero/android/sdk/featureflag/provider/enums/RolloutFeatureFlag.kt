/*
 * Holds one flag, MODULE with key "module", under module key "rollout_feature_flag". It defaults
 * to false and is marked a feature.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import featureflag.core.provider.model.base.FeatureFlagDefinition

enum class RolloutFeatureFlag(
    override val moduleKey: String = "rollout_feature_flag",
    override val key: String,
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlagDefinition {
    MODULE(key = "module")
}
