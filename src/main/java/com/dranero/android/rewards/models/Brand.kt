/*
 * Plain data holder for a brand: required id, optional title and image.
 */
package com.dranero.android.rewards.models

data class Brand(
    val brandId: String,
    val title: String?,
    val image: String?
)
