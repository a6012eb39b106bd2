/*
 * Plain data holder for a category; only categoryId is non-null, and only buttonLabel and
 * buttonName can be reassigned.
 */
package com.dranero.android.rewards.models

data class Category(
    val categoryId: String,
    val ref: String?,
    val description: String?,
    var buttonLabel: String?,
    var buttonName: String?,
    val image: String?,
    val categoryIdWeb: String?,
    val title: String?,
    val subtitle: String?,
    val headerImage: String?,
    val brands: List<Brand>?
)
