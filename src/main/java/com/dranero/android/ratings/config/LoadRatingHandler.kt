/*
 * Fetches the rating from the use case on the io scheduler and switches to the ui scheduler. It
 * then opens the rating screen through ActivityStart for each emitted RatingView, once one with a
 * question has arrived; errors are only logged.
 */
package com.dranero.android.ratings.config

import android.annotation.SuppressLint

import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.rx.SchedulersFacade
import com.dranero.android.ratings.usecases.RatingUseCase
import com.dranero.android.ratings.util.RatingsLog

class LoadRatingHandler(
    private val schedulersFacade: SchedulersFacade,
    private val ratingsLog: RatingsLog,
    private val ratingUseCase: RatingUseCase,
    private val activityStart: ActivityStart
) {

    @SuppressLint("CheckResult")
    fun loadRating() {
        // skipWhile drops emissions only until the first one with a non-null question; every later
        // one opens the screen, even one without a question.
        ratingUseCase
            .getRatings()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.ui())
            .toObservable()
            .skipWhile { it.question == null }
            .subscribe(
                { value: RatingView -> activityStart.openRatingActivity(value) },
                { throwable: Throwable -> ratingsLog.logDebug(throwable.localizedMessage ?: "") }
            )
    }
}
