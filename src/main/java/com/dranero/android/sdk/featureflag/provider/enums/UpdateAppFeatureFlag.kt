/*
 * Declares the update-app flags as FeatureFlagDefinition entries in which every property has a
 * default, so UPDATE_APP_ENABLE sets only key and explanation and keeps an empty feature and a
 * false default.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import featureflag.core.provider.model.base.FeatureFlagDefinition

enum class UpdateAppFeatureFlag(
    override val moduleKey: String = "update_app_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlagDefinition {
    UPDATE_APP_ENABLE(key = "enabled", explanation = "Update App Enable")
}
