package com.dranero.android.ratings.entities

import com.dranero.android.ratings.config.RatingsLibraryConfiguration
import com.dranero.android.ratings.util.annotation.Generated

@Generated
data class Rating(
    var id: String?,
    var useCaseId: String?,
    var useCaseType: String?,
    var country: String?,
    var customerId: String?,
    var accountId: String?,
    var comment: String?,
    var score: Int?,
    var skipped: Boolean?,
    var answers: List<Answer>?,
    var language: String,
    var ratingType: String?,
    var ratingMinValue: Int?,
    var ratingMaxValue: Int?,
    var ratingThreshold: Int?
) {
    constructor(
        id: String?,
        useCaseType: String?,
        country: String?,
        comment: String?,
        score: Int?,
        skipped: Boolean?,
        answers: List<Answer>?,
        language: String,
        ratingType: String?,
        ratingMinValue: Int?,
        ratingMaxValue: Int?,
        ratingThreshold: Int?
    ) : this(
        id,
        RatingsLibraryConfiguration.useCaseId,
        useCaseType,
        country,
        RatingsLibraryConfiguration.customerId,
        RatingsLibraryConfiguration.customerId,
        comment,
        score,
        skipped,
        answers,
        language,
        ratingType,
        ratingMinValue,
        ratingMaxValue,
        ratingThreshold
    )
}
