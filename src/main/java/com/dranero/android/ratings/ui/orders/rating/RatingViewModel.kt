package com.dranero.android.ratings.ui.orders.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dranero.android.ratings.config.RatingTracking
import com.dranero.android.ratings.data.api.error.APIError
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.entities.Status
import com.dranero.android.ratings.rx.SchedulersFacade
import com.dranero.android.ratings.usecases.RatingUseCase
import com.dranero.android.ratings.util.RatingsLog
import com.dranero.android.ratings.util.SegmentUtils
import com.dranero.android.ratings.util.annotation.Generated

import io.reactivex.disposables.CompositeDisposable

internal class RatingViewModel(
    private val schedulersFacade: SchedulersFacade,
    private val ratingUseCase: RatingUseCase,
    private val ratingsLog: RatingsLog,
    private val apiError: APIError,
    private val ratingTracking: RatingTracking?
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * While the close request is running, onCleared leaves the compositeDisposable alone
     * so the request can finish; the request disposes it itself when done.
     */
    private var closeRequestRunning: Boolean = false
    private val ratingView = MutableLiveData<RatingView>()

    @Generated
    override fun onCleared() {
        if (!closeRequestRunning) {
            compositeDisposable.dispose()
        }
    }

    fun onCloseClicked() {
        closeRequestRunning = true
        compositeDisposable.add(
            ratingUseCase.postQuestion(isSkipped = true, comment = "", score = 0, clickedOptions = null)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .subscribe(
                    {
                        ratingsLog.logDebug(logMessage)
                        closeRequestRunning = false
                        compositeDisposable.dispose()
                    },
                    {
                        ratingsLog.logError(it.localizedMessage ?: "")
                        closeRequestRunning = false
                        compositeDisposable.dispose()
                    }
                )
        )
    }

    fun onSubmitClicked(comment: String, score: Int, clickedOptions: List<Option>) {

        compositeDisposable.add(
            ratingUseCase.postQuestion(
                isSkipped = false,
                comment = comment,
                score = score,
                clickedOptions = clickedOptions.toSet().map(Option::optionKey)
            )
                .subscribeOn(schedulersFacade.io())
                .doOnSubscribe { ratingView.value?.status = Status.LOADING; ratingView.postValue(ratingView.value) }
                .observeOn(schedulersFacade.ui())
                .subscribe(
                    {
                        ratingView.value?.let {
                            val (englishAnswers, originalAnswers) = SegmentUtils.getLanguageValues(
                                it.englishQuestion?.options,
                                clickedOptions
                            )
                            ratingTracking?.trackDeliveryRatingSubmit(score, englishAnswers, originalAnswers, comment)
                        }

                        ratingView.value?.status = Status.SUCCESS
                        ratingView.postValue(ratingView.value)
                    },
                    {
                        ratingView.value?.status = Status.ERROR
                        ratingView.value?.errorMessageKey = apiError.getErrorMessage(it)
                        ratingView.postValue(ratingView.value)
                    }
                )
        )
    }

    private val logMessage = "SKIPPED"

    fun ratingViewObject(): MutableLiveData<RatingView> = ratingView

    fun setRatingView(ratingView: RatingView?) {
        ratingViewObject().value = ratingView
    }
}
