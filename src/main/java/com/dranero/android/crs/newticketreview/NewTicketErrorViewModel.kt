package com.dranero.android.crs.newticketreview

import androidx.lifecycle.ViewModel
import com.dranero.android.crs.analytics3.TicketSegmentTracker
import com.dranero.android.crs.view.br.NewTicketSharedViewModel

/**
 * Sends error events through the tracker, which reads its context from the shared view model.
 */
class NewTicketErrorViewModel(
    private val customerSupportEventsUseCase: TicketSegmentTracker
) : ViewModel() {

    /**
    Report an error by sending a ticket event.
    @param sharedViewModel: The view model containing shared data across different components.
    @param error: A String describing the type of error. Default is empty string.
     */
    fun reportError(sharedViewModel: NewTicketSharedViewModel, error: String = "") {
        // An empty error string is passed through unchanged when no error type is given.
        customerSupportEventsUseCase.sendTicketEvent(sharedViewModel, error)
    }
}
