/*
 * Declares the my-account module's flags under "my_account_feature_flag". Unlike the other flag
 * enums here, it has no MODULE entry. Both of its keys default to false and are marked features.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import featureflag.core.provider.model.base.FeatureFlagDefinition

enum class MyAccountFeatureFlag(
    override val moduleKey: String = "my_account_feature_flag",
    override val key: String,
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlagDefinition {
    CUSTOMER_SUPPORT_SECTION_ENABLED(key = "customerSupportSectionEnabled"),
    ANDROID_RATE_MY_SERVICE_ENABLED_WIP(key = "androidRateMyServiceEnabled")
}
