package com.dranero.android.ratings.usecases

import com.dranero.android.ratings.entities.RatingConfig
import com.dranero.android.ratings.entities.RatingConfigResponse
import com.dranero.android.ratings.entities.RatingView
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Loads the rating question for the current locale and submits answers; getRatings may emit a
 * loading placeholder instead of a question.
 */
interface RatingUseCase {
    fun getRatings(): Single<RatingView>
    fun getRatingsConfig(): Single<RatingConfigResponse>
    fun generateRatingView(ratingConfigs: List<RatingConfig>): RatingView
    /**
     * Optional fields default to null, so a submission can carry only the skipped flag.
     */
    fun postQuestion(
        isSkipped: Boolean,
        comment: String? = null,
        score: Int? = null,
        clickedOptions: List<String>? = null
    ): Completable
}
