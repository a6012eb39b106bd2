/*
 * Declares the feature toggles that Configuration queries; DefaultFeatureFlags implements them.
 */
package com.dranero.android.rewards.core

interface FeatureFlags {
    fun isRedesignEnabled(): Boolean
    fun isPointsToEarnEnabled(): Boolean
    fun isModuleEnabled(): Boolean
    fun isRedeemMultipleQtyEnabled(): Boolean
    fun isChallengesEnabled(): Boolean
}
