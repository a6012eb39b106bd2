/*
 * Backs the ticket details screen. It loads the ticket's items through the use case, toggles an
 * expandable see-more section, and maps ticket history to an open or closed label. Each public
 * LiveData is a read-only view over a private MutableLiveData that only this class writes. Writes
 * always go through postValue or the post helpers, so they can happen from any thread. Loading
 * posts a visible loading state first, then on completion a hidden loading state followed by
 * either success or error.
 */
package com.dranero.android.crs.view.ticketdetails

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.R
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.ticket.SendMessageModel
import com.dranero.android.crs.model.ticket.TicketItem
import com.dranero.android.crs.usecase.ticketdetails.TicketDetailsUseCase
import com.dranero.android.crs.util.isTicketClosedOrSolved
import com.dranero.android.crs.util.extensions.FlowState
import com.dranero.android.crs.util.extensions.ProviderContext
import com.dranero.android.crs.util.extensions.postError
import com.dranero.android.crs.util.extensions.postLoading
import com.dranero.android.crs.util.extensions.postSuccess
import kotlinx.coroutines.launch

class TicketDetailsViewModel(
    private val ticketDetailsUseCase: TicketDetailsUseCase,
    private val context: ProviderContext
) : ViewModel() {
    private val detailsData = MutableLiveData<FlowState<List<TicketItem>>>()
    private val detailsLiveData: LiveData<FlowState<List<TicketItem>>> = detailsData

    private val seeMoreData = MutableLiveData<SeeMoreState>()
    private val seeMoreLiveData: LiveData<SeeMoreState> = seeMoreData

    private val statusTextData = MutableLiveData<Int>()
    private val statusTextLiveData: LiveData<Int> = statusTextData

    /**
     * No getter exposes this; only sendMessage posts into it, and only hidden loading states.
     */
    private val loadingData = MutableLiveData<FlowState<Boolean>>()

    /**
     * Records which label the toggle currently shows, starting at see more, so toggleSeeMore knows
     * which state to post next.
     */
    private var seeMoreLabel: Int = R.string.see_more

    val seeMoreState: LiveData<SeeMoreState>
        get() = seeMoreLiveData

    val statusText: LiveData<Int>
        get() = statusTextLiveData

    val ticketDetailsState: LiveData<FlowState<List<TicketItem>>>
        get() = detailsLiveData

    fun toggleSeeMore() {
        // From see more, this posts the expanded state: label see less, first view visible, second
        // view gone, height 33. The else branch reverses all four values and uses height 130. The
        // label is updated after posting, so the next call flips back.
        if (seeMoreLabel == R.string.see_more) {
            seeMoreData.postValue(
                SeeMoreState(
                    textRes = R.string.see_less,
                    firstVisibility = View.VISIBLE,
                    secondVisibility = View.GONE,
                    height = 33,
                )
            )
            seeMoreLabel = R.string.see_less
        } else {
            seeMoreData.postValue(
                SeeMoreState(
                    textRes = R.string.see_more,
                    firstVisibility = View.GONE,
                    secondVisibility = View.VISIBLE,
                    height = 130,
                )
            )
            seeMoreLabel = R.string.see_more
        }
    }

    /**
     * Closed or solved tickets map to the closed string; every other ticket counts as open.
     */
    fun updateStatus(ticketHistory: TicketHistoryModel) {
        statusTextData.postValue(
            if (isTicketClosedOrSolved(ticketHistory))
                R.string.status_closed
            else
                R.string.status_open
        )
    }

    fun loadTicketDetails(ticketId: String) {
        detailsData.postLoading(View.VISIBLE)
        // Runs on the context's main dispatcher. The use case reports through callbacks rather
        // than a return value, and each callback hides loading before posting its result.
        viewModelScope.launch(context.getMainContext()) {
            ticketDetailsUseCase.showFullInformation(
                ticketId,
                onSuccess = {
                    detailsData.postLoading(View.GONE)
                    detailsData.postSuccess(it)
                },
                onError = {
                    detailsData.postLoading(View.GONE)
                    detailsData.postError(it)
                }
            )
        }
    }

    /**
     * The text is wrapped in a SendMessageModel. Both callbacks only post a hidden loading state,
     * so no success or error value reaches the details LiveData.
     */
    fun sendMessage(message: String, id: String) {
        viewModelScope.launch(context.getMainContext()) {
            ticketDetailsUseCase.sendMessage(
                message = SendMessageModel(message),
                id,
                onSuccess = {
                    loadingData.postLoading(View.GONE)
                },
                onError = {
                    loadingData.postLoading(View.GONE)
                }
            )
        }
    }
}
