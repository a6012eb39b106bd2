/*
 * Holds the ticket-history screen's state as LiveData. Loading the list goes through
 * TicketHistoryUseCase, whose success and error callbacks become FlowState updates, while separate
 * Boolean streams drive the spinner, content, empty, progress, retry and error views. The page
 * position is reset through the use case's resetPage. The rating flag is computed at construction
 * and can be recomputed on demand.
 */
package com.dranero.android.crs.fragments.main.history

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.api.ZendeskGetRequestCallback
import com.dranero.android.crs.enum_.ErrorStatusCode
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.repository.ZendeskTicketClient
import com.dranero.android.crs.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.util.extensions.FlowState
import com.dranero.android.crs.util.extensions.ProviderContext
import com.dranero.android.crs.util.extensions.isFeatureEnabled
import com.dranero.android.crs.util.extensions.postError
import com.dranero.android.crs.util.extensions.postLoading
import com.dranero.android.crs.util.extensions.postSuccess
import com.dranero.android.sdk.featureflag.provider.enums.MyAccountFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.RatingFeatureFlag
import app.client.main.shared.flags.FeatureFlagChecker
import kotlinx.coroutines.launch

class HistoryViewModel(
    private val serviceApi: ZendeskTicketClient,
    private val ticketHistoryUseCase: TicketHistoryUseCase,
    private val providerContext: ProviderContext
) : ViewModel() {

    private val spinnerVisible = MutableLiveData<Boolean>()
    private val contentVisible = MutableLiveData<Boolean>()
    val contentVisibility: LiveData<Boolean> get() = contentVisible
    /**
     * This is a plain field, so changes to it are not observable; isRatingShown reads it and
     * setRatingShown writes it.
     */
    private var ratingShown: Boolean = false
    private val emptyVisible = MutableLiveData<Boolean>()
    val emptyVisibility: LiveData<Boolean> get() = emptyVisible

    private val ticketHistoriesState = MutableLiveData<FlowState<List<TicketHistoryModel>>>()
    val ticketHistoriesStateLiveData: LiveData<FlowState<List<TicketHistoryModel>>> get() = ticketHistoriesState
    private val progressVisible = MutableLiveData<Boolean>()
    val progressVisibleLiveData: LiveData<Boolean> get() = progressVisible
    private val retryVisible = MutableLiveData<Boolean>()
    val retryVisibleLiveData: LiveData<Boolean> get() = retryVisible
    private val errorStateVisible = MutableLiveData<Boolean>()
    val errorStateVisibleLiveData: LiveData<Boolean> get() = errorStateVisible
    val rateServiceEnabled = MutableLiveData<Boolean>(false)

    init {
        updateRateServiceFlag()
    }

    fun updateRateServiceFlag() {
        // Both flags must be on. The code uses setValue, so this must run on the main thread,
        // including the first call from init.
        rateServiceEnabled.value =
            FeatureFlagChecker.isEnabled(MyAccountFeatureFlag.ANDROID_RATE_MY_SERVICE_ENABLED_WIP) &&
                FeatureFlagChecker.isEnabled(RatingFeatureFlag.MODULE)
    }

    fun isRatingShown(): Boolean = ratingShown

    fun submitRequest(userAccount: UserAccount, callback: ZendeskGetRequestCallback, page: Long?) {
        // Forwards directly to the client; results arrive through the callback, and a null page is
        // passed on as is.
        serviceApi.getRequests(userAccount, callback, page)
    }

    fun listTicketHistories() {
        // The loading state with View.VISIBLE is posted before the coroutine launches, so
        // observers see loading even if the use case answers quickly.
        ticketHistoriesState.postLoading(View.VISIBLE)
        viewModelScope.launch(providerContext.getMainContext()) {
            ticketHistoryUseCase.listTicketHistories(
                onSuccess = { response ->
                    progressVisible.postValue(false)
                    ticketHistoriesState.postLoading(View.GONE)
                    if (!response.isEmpty()) {
                        // An empty list posts no success, so the state stays at the
                        // loading-with-GONE value posted just above.
                        ticketHistoriesState.postSuccess(response)
                    }
                },
                onError = { error ->
                    progressVisible.postValue(false)
                    ticketHistoriesState.postLoading(View.GONE)
                    // An empty history is passed on as the error itself; anything else gets the generic message
                    if (error.errorCode() == ErrorStatusCode.EMPTY.code) {
                        ticketHistoriesState.postError(error)
                    } else {
                        // Other error codes lose their detail here; only the string resource id
                        // reaches observers.
                        ticketHistoriesState.postError(StringResourceIds.zendesk_hs_message_error)
                    }
                }
            )
        }
    }

    fun reload() {
        // The use case's paging is rewound first, so the fetch that follows starts again from the
        // beginning rather than continuing.
        ticketHistoryUseCase.resetPage()
        listTicketHistories()
    }

    fun resetHistory() {
        ticketHistoryUseCase.resetPage()
    }

    fun updateVisibility(hasArd: Boolean) {
        // Example: hasArd = true shows the content and hides the empty view and spinner; false
        // does the reverse.
        emptyVisible.value = !hasArd
        spinnerVisible.value = !hasArd
        contentVisible.value = hasArd
    }

    fun setRatingShown(ratingShown: Boolean) {
        this.ratingShown = ratingShown
    }

    fun showEmptyState(hasTickets: Boolean) {
        // Example: hasTickets = true hides the content and spinner and shows the empty view; false
        // shows the content and spinner and hides the empty view.
        contentVisible.value = !hasTickets
        spinnerVisible.value = !hasTickets
        emptyVisible.value = hasTickets
    }

    fun postLoadingVisibility() {
        // Unlike the two methods above, this uses postValue, so it may be called off the main
        // thread; the three values are applied later on the main thread.
        spinnerVisible.postValue(true)
        contentVisible.postValue(false)
        emptyVisible.postValue(false)
    }

    fun showConnectivityError() {
        // Only one of the two flags is posted, and neither is set back to false anywhere in this
        // class.
        if (isFeatureEnabled()) {
            retryVisible.postValue(true)
        } else {
            errorStateVisible.postValue(true)
        }
    }
}
