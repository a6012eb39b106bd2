/*
 * Loads the rating configuration from RatingsService and builds a RatingView from it, then posts a
 * Rating back built from that same configuration. generateRatingView stores the chosen config in
 * the shared RatingConfigData object, and postQuestion reads it from there, so postQuestion needs
 * generateRatingView to have run first. Network calls run on the io scheduler and deliver results
 * on the ui scheduler.
 */
package com.dranero.android.ratings.usecases

import com.dranero.android.ratings.config.RatingsLibraryConfiguration
import com.dranero.android.ratings.data.api.RatingsService
import com.dranero.android.ratings.data.local.RatingConfigData
import com.dranero.android.ratings.entities.Answer
import com.dranero.android.ratings.entities.Question
import com.dranero.android.ratings.entities.Rating
import com.dranero.android.ratings.entities.RatingConfig
import com.dranero.android.ratings.entities.RatingConfigResponse
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.entities.Status
import com.dranero.android.ratings.extensions.getOrDefaultValue
import com.dranero.android.ratings.rx.SchedulersFacade
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

class RatingUseCaseImpl(
    private val ratingsService: RatingsService
) : RatingUseCase {

    override fun getRatings(): Single<RatingView> {
        // When a use case type is already set, no network call is made and a LOADING view with an
        // empty Question is returned at once.
        return if (RatingsLibraryConfiguration.useCaseType != null) {
            Single.just(
                RatingView(
                    status = Status.LOADING,
                    question = Question()
                )
            )
        } else {
            // The Single becomes a one-item Flowable so that skipWhile can drop an empty order
            // list. The Flowable then completes with no item, and singleOrError fails with
            // NoSuchElementException instead of reaching orders[0].
            ratingsService.getHasOrderToRating(RatingsLibraryConfiguration.ordersEndpoint)
                .toFlowable()
                .skipWhile { it.isEmpty() }
                .singleOrError()
                .flatMap { orders ->
                    RatingsLibraryConfiguration.deliveryDate =
                        orders[0].deliveryDate

                    // The first order's delivery date and number are written to shared
                    // configuration before the config request. useCaseId is later sent by the
                    // tracker.
                    RatingsLibraryConfiguration.useCaseId = orders[0].orderNumber

                    getRatingsConfig()
                        .map { response -> generateRatingView(response.content) }
                }
        }
    }

    /**
     * As in getRatings, an empty content list is skipped, so singleOrError fails the Single rather
     * than handing an empty list to generateRatingView.
     */
    override fun getRatingsConfig(): Single<RatingConfigResponse> {
        return ratingsService.getRatingConfiguration(
            RatingsLibraryConfiguration.ratingConfigEndpoint
        )
            .subscribeOn(SchedulersFacade().io())
            .observeOn(SchedulersFacade().ui())
            .toFlowable()
            .skipWhile { it.content.isEmpty() }
            .map { it }
            .singleOrError()
    }

    /**
     * Example: with the device language "es" and configs in [en, es], the es config drives the
     * view and en supplies englishQuestion. In both lookups ratingConfigs[0] is passed to
     * getOrDefaultValue as the fallback, and ratingConfigs[0] throws on an empty list.
     */
    override fun generateRatingView(ratingConfigs: List<RatingConfig>): RatingView {

        val ratingConfigsForLanguage = ArrayList<RatingConfig>()
        for (ratingConfig in ratingConfigs) {
            if (ratingConfig.language == RatingsLibraryConfiguration.locale.language) {
                ratingConfigsForLanguage.add(ratingConfig)
            }
        }

        val ratingConfigNationality = ratingConfigsForLanguage.getOrDefaultValue(ratingConfigs[0])

        val ratingConfigList = ArrayList<RatingConfig>()
        for (ratingConfig in ratingConfigs) {
            if (ratingConfig.language == Locale.US.language) {
                ratingConfigList.add(ratingConfig)
            }
        }
        val ratingConfigEnglish = ratingConfigList.getOrDefaultValue(ratingConfigs[0])


        // This stored config is what postQuestion later reads. ratingMaxValue is also copied into
        // the shared configuration.
        RatingConfigData.ratingConfig = ratingConfigNationality
        RatingsLibraryConfiguration.ratingMaxValue = ratingConfigNationality.ratingMaxValue

        // Only the first question of each config is used.
        return RatingView(
            question = ratingConfigNationality.questions[0],
            englishQuestion = ratingConfigEnglish.questions[0],
            ratingMinValue = ratingConfigNationality.ratingMinValue,
            ratingMaxValue = ratingConfigNationality.ratingMaxValue,
            ratingThreshold = ratingConfigNationality.ratingThreshold
        )
    }

    override fun postQuestion(
        isSkipped: Boolean,
        comment: String?,
        score: Int?,
        clickedOptions: List<String>?
    ): Completable {
        // The id, country, language and rating bounds all come from the config stored by
        // generateRatingView. The single Answer ties the clicked options to the first question's
        // id.
        val ratingConfig = RatingConfigData.ratingConfig

        val rating =
            Rating(
                id = ratingConfig.id,
                useCaseType = ratingConfig.useCaseType,
                country = ratingConfig.country,
                comment = comment,
                score = score,
                skipped = isSkipped,
                answers = listOf(Answer(clickedOptions, ratingConfig.questions[0].id)),
                language = ratingConfig.language,
                ratingType = ratingConfig.ratingType,
                ratingMinValue = ratingConfig.ratingMinValue,
                ratingMaxValue = ratingConfig.ratingMaxValue,
                ratingThreshold = ratingConfig.ratingThreshold

            )

        // Posting subscribes on io and delivers completion on the ui scheduler.
        return ratingsService.postRating(
            RatingsLibraryConfiguration.ratingEndpoint,
            rating
        ).subscribeOn(SchedulersFacade().io()).observeOn(SchedulersFacade().ui())
    }
}
