/*
 * Holds one mutable flag, pdpRecommendationEnabled, which stays false unless set.
 */
package com.dranero.android.pdp.core.config

data class RecommenderConfig(
    var pdpRecommendationEnabled: Boolean = false
)
