/*
 * Sends a finished form and files. Posting a FormData or FileContent to its LiveData starts the
 * matching repository call through switchMap, and observers of ticketResult or fileResult receive
 * the returned Resource. It also holds the address confirmation and loading flags and forwards
 * errors to the analytics tracker.
 */
package com.dranero.android.crs.dynamicforms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.dranero.android.crs.dynamic_forms.model.FileContent
import com.dranero.android.crs.dynamic_forms.model.FormData
import com.dranero.android.crs.dynamic_forms.model.token.TokenModel
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsTicketSubmissionRepository
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.analytics.SegmentEventTracker
import okhttp3.ResponseBody

class TicketSubmissionViewModel(
    private val segmentEventsUseCase: SegmentEventTracker,
    val repository: DynamicFormsTicketSubmissionRepository
) : ViewModel() {

    val ticketSubmissionLive = MutableLiveData<FormData>()
    val fileSubmissionLive = MutableLiveData<FileContent>()
    /**
     * No request is made until ticketSubmissionLive has a value and ticketResult has an active
     * observer; each new FormData replaces the earlier source.
     */
    val ticketResult: LiveData<Resource<ResponseBody>> = Transformations.switchMap(ticketSubmissionLive) {
        repository.ticketSubmission(it)
    }
    val fileResult: LiveData<Resource<TokenModel>> = Transformations.switchMap(fileSubmissionLive) {
        repository.fileSubmission(it)
    }
    /** Whether the user confirmed the ticket's address on the review screen. */
    val confirmAddress = MutableLiveData<Boolean>()
    private val _isLoading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean>
        get() = _isLoading

    /**
     * The whole shared form ViewModel goes to the tracker together with the message, which is
     * empty by default.
     */
    fun reportError(sharedViewModel: DynamicFormsViewModel, errorString: String = "") {
        segmentEventsUseCase.submitTicketEvent(sharedViewModel, errorString)
    }
}
