package com.dranero.android.ratings.entities

import com.dranero.android.ratings.util.annotation.Generated

@Generated
data class RatingConfigResponse(
    val content: List<RatingConfig>
)
