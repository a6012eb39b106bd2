package com.dranero.android.rewards.api

import com.dranero.android.rewards.models.Category

/**
 * Category list from the categories call; the list may be null.
 */
data class GetCategoriesResponse(val categories: List<Category>?)
