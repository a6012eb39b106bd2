package com.dranero.android.ratings.entities

import com.dranero.android.ratings.util.annotation.Generated
import java.util.Date

@Generated
data class RatingConfig(
    var id: String,
    var country: String,
    var useCaseType: String,
    var language: String,
    var ratingType: String,
    var ratingMinValue: Int,
    var ratingMaxValue: Int,
    var ratingThreshold: Int,
    var questions: List<Question>,
    var createDate: Date,
    var lastModifiedDate: Date
)
