/*
 * Immutable bundle of supplementary product values; only availabilityCount and shouldAddInPallets
 * are non-nullable, so every other field may be absent.
 */
package com.dranero.android.pdp.models.pdp

data class ProductComplementaryInfo(
    val brandName: String?,
    val categoryName: String?,
    val productId: String?,
    val recommendationId: String?,
    val recommendationType: String?,
    val recommendedQuantity: Int?,
    val pointsEarned: Int?,
    val availabilityCount: Int,
    val palletizationInfo: Int?,
    val shouldAddInPallets: Boolean,
    val balance: Int?,
)
