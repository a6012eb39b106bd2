/*
 * Pairs a SKU with the points it earns and the amount spent.
 */
package com.dranero.android.rewards.models

data class PointsToBeEarned(
    val sku: String,
    val points: Int,
    val amountSpent: Double
)
