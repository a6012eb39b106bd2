package com.dranero.android.ratings.ui.service.rating

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.ratings.R
import com.dranero.android.ratings.config.RatingsLibraryConfiguration
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.entities.Status
import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.ratings.extensions.mutate
import com.dranero.android.ratings.extensions.pipeElements
import com.dranero.android.ratings.tracker.RatingServiceTracker
import com.dranero.android.ratings.usecases.RatingUseCase
import com.dranero.android.ratings.util.SegmentUtils
import com.dranero.android.ratings.util.annotation.Generated
import io.reactivex.disposables.CompositeDisposable

class RatingServiceViewModel(
    private val ratingUseCase: RatingUseCase,
    private val ratingServiceTracker: RatingServiceTracker
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val ratingView = MutableLiveData<RatingView>()
    val submitIsEnabled = MutableLiveData(false)
    val optionsIsVisible = MutableLiveData(false)
    val selectedOptions = MutableLiveData<List<Option>>()
    val selectedScore = MutableLiveData<Float>()
    val questionResourceId = MutableLiveData<Int>()
    val requestTypeResourceId = MutableLiveData<Int>()
    val useCaseId = MutableLiveData<String>()
    val comment = MutableLiveData<String>()

    var skipRequestRunning: Boolean = false

    init {
        loadUseCaseId()
        getUseCaseQuestion()
        getUseCaseRequestType()
    }

    fun checkStatusAndSubmit(skipRequestRunning: Boolean = false) {
        ratingView.value?.let { ratingView ->
            if (ratingView.status == Status.ACTIVITY_LOADED) submit(skipRequestRunning)
        }
    }

    fun getUseCaseQuestion() {
        val question = when (RatingsLibraryConfiguration.useCaseType) {
            UseCaseType.TICKET -> R.string.rating_service_question
            else -> R.string.rating_service_question_is_not_valid
        }
        questionResourceId.value = question
    }

    fun getUseCaseRequestType() {
        val requestType = when (RatingsLibraryConfiguration.useCaseType) {
            UseCaseType.TICKET -> R.string.rating_service_request_type
            else -> R.string.rating_service_request_type_is_not_valid
        }
        requestTypeResourceId.value = requestType
    }

    @SuppressLint("CheckResult")
    fun loadRatingView() {
        compositeDisposable.add(ratingUseCase.getRatingsConfig().toObservable().subscribe(
            { ratingsConfig ->
                setRatingView(ratingUseCase.generateRatingView(ratingsConfig.content))
            },
            { error ->
                segmentRMSLoadFailed(error.message.toString())
                setRatingView(RatingView(status = Status.LOADING_ERROR))
            }
        ))
    }

    @Generated
    override fun onCleared() {
        if (!skipRequestRunning) compositeDisposable.dispose()
    }

    fun segmentRMSLoadFailed(message: String) {
        val country = RatingsLibraryConfiguration.locale.country
        ratingServiceTracker.segmentRMSLoadFailed(
            appInstance = country,
            failureReason = message,
            stepName = "ticket_reason_codes",
            ticketId = RatingsLibraryConfiguration.useCaseId
        )
    }

    fun segmentRMSSumissionFailed(englisLanguageValue: List<String>, nativeLanguageValue: List<String>, errorMessage: String?, comment: String?, score: Int) {
        val country = RatingsLibraryConfiguration.locale.country

        ratingServiceTracker.segmentRMSSubmissionFailed(
            appInstance = country,
            englishTranslationRatingReason = englisLanguageValue.pipeElements(),
            failureReason = errorMessage ?: "",
            nativeTranslationRatingReason = nativeLanguageValue.pipeElements(),
            ratingFreeText = comment ?: "",
            ratingGiven = score,
            screenName = "RatingServiceActivity",
            ticketId = RatingsLibraryConfiguration.useCaseId,
            entryMethod = RatingsLibraryConfiguration.entryMethod
        )
    }

    fun segmentRMSSumissionSubmited(englisLanguageValue: List<String>, nativeLanguageValue: List<String>, comment: String?, score: Int) {
        val country = RatingsLibraryConfiguration.locale.country

        ratingServiceTracker.segmentRMSSubmitted(
            appInstance = country,
            englishTranslationRatingReason = englisLanguageValue.pipeElements(),
            nativeTranslationRatingReason = nativeLanguageValue.pipeElements(),
            ratingFreeText = comment ?: "",
            ratingGiven = score,
            screenName = "RatingServiceActivity",
            ticketId = RatingsLibraryConfiguration.useCaseId,
            entryMethod = RatingsLibraryConfiguration.entryMethod
        )
    }

    fun segmentRMSViewed() {
        val country = RatingsLibraryConfiguration.locale.country
        ratingServiceTracker.segmentRMSViewed(country, RatingsLibraryConfiguration.entryMethod, "RatingServiceActivity")
    }

    fun setComment(comment: String) {
        this.comment.value = comment
    }

    fun setOptionsVisibility(visibility: Boolean) {
        optionsIsVisible.value = visibility

        updateSubmitStatus()
    }

    fun setRatingView(ratingView: RatingView?) {
        this.ratingView.value = ratingView
    }

    fun setScore(input: Float) {
        selectedScore.value = input

        updateSubmitStatus()
    }

    fun setSelectedOptions(options: List<Option>) {
        selectedOptions.value = options

        updateSubmitStatus()
    }

    fun submit(skipRequestRunning: Boolean = false) {
        val score = selectedScore.value?.toInt() ?: 0
        val folderSelectedOptions = if (optionsIsVisible.value == true) selectedOptions.value ?: listOf() else listOf()
        val folderSelectedOptionsKeys = folderSelectedOptions.toSet().map { option -> option.optionKey }
        val comment = this.comment.value

        val ratingQuestionOptions = ratingView.value?.englishQuestion?.options
        val questions = SegmentUtils.getLanguageValues(ratingQuestionOptions, folderSelectedOptions)
        val nativeQuestionValues = questions.first
        val englishQuestionValues = questions.second

        this.skipRequestRunning = skipRequestRunning
            compositeDisposable.add(
                (if (skipRequestRunning) {
                    ratingUseCase.postQuestion(true)
                } else {
                    ratingUseCase.postQuestion(
                        false,
                        comment,
                        score,
                        folderSelectedOptionsKeys
                    )
                })
                .doOnSubscribe { ratingView.mutate { status = Status.LOADING } }
                .subscribe (
                    {
                        segmentRMSSumissionSubmited(
                            englishQuestionValues,
                            nativeQuestionValues,
                            comment,
                            score
                        )
                        verifySkipAndUpdateStatus(Status.SUCCESS)
                    },
                    {
                        segmentRMSSumissionFailed(
                            englishQuestionValues,
                            nativeQuestionValues,
                            it.message,
                            comment,
                            score
                        )
                        verifySkipAndUpdateStatus(Status.ERROR)
                    }
                )
        )
    }

    fun updateSubmitStatus() {
        val score = selectedScore.value?.toInt() ?: 0
        val folderSelectedOptions = selectedOptions.value ?: listOf()

        val existsScore = score > 0
        val scoreAboveThreshold = ratingView.value?.ratingThreshold?.let { threshold ->
            score > threshold.toInt()
        } ?: false
        val selectedOneOptionOnRequired = folderSelectedOptions.isNotEmpty()
        val isAnswerRequired = ratingView.value?.question?.isAnswerRequired ?: false

        submitIsEnabled.value = existsScore && (scoreAboveThreshold || !isAnswerRequired || selectedOneOptionOnRequired)
    }

    fun verifySkipAndUpdateStatus(status: Status) {
        if (skipRequestRunning) {
            skipRequestRunning = false
            compositeDisposable.dispose()
        } else {
            ratingView.mutate { this.status = status }
        }
    }

    fun loadUseCaseId() {
        useCaseId.value = RatingsLibraryConfiguration.useCaseId
    }
}
