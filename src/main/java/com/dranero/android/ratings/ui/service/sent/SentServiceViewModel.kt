/*
 * Reports a finished rating submission to the tracker and holds two observable UI values: a flag
 * for showing the below-rating message, and a threshold. Both values start as false and 0, and
 * their setters turn null into those same defaults.
 */
package com.dranero.android.ratings.ui.service.sent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.ratings.config.RatingsLibraryConfiguration
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.extensions.pipeElements
import com.dranero.android.ratings.tracker.RatingServiceTracker
import com.dranero.android.ratings.util.SegmentUtils

class SentServiceViewModel(private val ratingServiceTracker: RatingServiceTracker) : ViewModel() {

    private val showRatingBelowMessageData = MutableLiveData(false)

    val showRatingBelowMessage: MutableLiveData<Boolean>
        get() = showRatingBelowMessageData

    private val thresholdValueData = MutableLiveData<Int>(0)

    val thresholdValue: MutableLiveData<Int>
        get() = thresholdValueData

    /**
     * The float answer is truncated by toInt, so 4.9 is sent as 4. A null comment is sent as ""
     * and null answerOptions as an empty list. A null ratingView passes null options to
     * SegmentUtils.getLanguageValues.
     */
    fun segmentRMSSubmissionsCompleted(answer: Float, comment: String?, answerOptions: List<Option>?, ratingView: RatingView?) {
        val options = ratingView?.englishQuestion?.options
        val optionsSet: Pair<List<String>, List<String>> =
            SegmentUtils.getLanguageValues(options, answerOptions ?: emptyList())

        // The pair's second list is passed before its first, and each list is joined by
        // pipeElements. The screen name is fixed, while country, use case id and entry method come
        // from the shared RatingsLibraryConfiguration.
        ratingServiceTracker.segmentRMSSubmissionCompleted(
            RatingsLibraryConfiguration.locale.country,
            optionsSet.second.pipeElements(),
            optionsSet.first.pipeElements(),
            comment ?: "",
            answer.toInt(),
            "SentServiceActivity",
            RatingsLibraryConfiguration.useCaseId,
            RatingsLibraryConfiguration.entryMethod
        )
    }

    /**
     * Passing null clears the flag back to false instead of leaving the old value.
     */
    fun setShowRatingBelowMessage(showRatingBelowMessage: Boolean?) {
        showRatingBelowMessageData.value = showRatingBelowMessage ?: false
    }

    fun setThreshold(integer: Int?) {
        thresholdValueData.value = integer ?: 0
    }
}
