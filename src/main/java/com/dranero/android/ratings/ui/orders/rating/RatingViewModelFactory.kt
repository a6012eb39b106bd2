package com.dranero.android.ratings.ui.orders.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranero.android.ratings.config.RatingTracking
import com.dranero.android.ratings.data.api.error.APIError
import com.dranero.android.ratings.rx.SchedulersFacade
import com.dranero.android.ratings.usecases.RatingUseCase
import com.dranero.android.ratings.util.RatingsLog
import com.dranero.android.ratings.util.annotation.Generated

@Generated
internal class RatingViewModelFactory(
    private val schedulersFacade: SchedulersFacade,
    private val ratingUseCase: RatingUseCase,
    private val ratingsLog: RatingsLog,
    private val apiError: APIError,
    private val ratingTracking: RatingTracking?
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RatingViewModel::class.java)) {
            return RatingViewModel(schedulersFacade, ratingUseCase, ratingsLog, apiError, ratingTracking) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
