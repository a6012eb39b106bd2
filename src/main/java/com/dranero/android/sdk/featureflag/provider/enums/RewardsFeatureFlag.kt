/*
 * Declares the rewards module's flags under "rewards_feature_flag": a MODULE entry plus three
 * feature keys. Every one keeps the false default and feature marking, so they differ only in key.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import featureflag.core.provider.model.base.FeatureFlagDefinition

enum class RewardsFeatureFlag(
    override val moduleKey: String = "rewards_feature_flag",
    override val key: String,
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlagDefinition {
    MODULE(key = "module"),
    IS_POINTS_TO_EARN_ENABLED(key = "isPointsToEarnEnabled"),
    IS_REDEEM_MULTIPLE_QTY_ENABLED(key = "isRedeemMultipleQtyEnabled"),
    IS_CHALLENGES_ENABLED(key = "isChallengesEnabled")
}
