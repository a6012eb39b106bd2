/*
 * Answers each feature-flag query through FeatureFlagChecker. The redesign flag also depends on
 * the experiment variation stored in Configuration.
 */
package com.dranero.android.rewards.core

import com.dranero.android.sdk.featureflag.provider.enums.RewardsFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.RolloutFeatureFlag
import app.client.main.shared.flags.FeatureFlagChecker

internal class DefaultFeatureFlags : FeatureFlags {

    /**
     * Both conditions must hold: the rollout flag is on and the variation is "new_redesign". The
     * variation is read only when the flag is on, and with no variation set the result is false.
     */
    override fun isRedesignEnabled(): Boolean =
        FeatureFlagChecker.isEnabled(RolloutFeatureFlag.MODULE) &&
                (Configuration.getInstance().getVariation()?.`is`("new_redesign") ?: false)

    override fun isPointsToEarnEnabled(): Boolean = FeatureFlagChecker.isEnabled(RewardsFeatureFlag.IS_POINTS_TO_EARN_ENABLED)

    override fun isModuleEnabled(): Boolean = FeatureFlagChecker.isEnabled(RewardsFeatureFlag.MODULE)

    override fun isRedeemMultipleQtyEnabled(): Boolean = FeatureFlagChecker.isEnabled(RewardsFeatureFlag.IS_REDEEM_MULTIPLE_QTY_ENABLED)

    override fun isChallengesEnabled(): Boolean = FeatureFlagChecker.isEnabled(RewardsFeatureFlag.IS_CHALLENGES_ENABLED)

}
