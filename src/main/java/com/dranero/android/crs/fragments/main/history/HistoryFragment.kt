/*
 * Picks one of two paths with the remote flag, both at start and on each retry. The BFF path gives
 * a fresh PaginatedHistoryAdapter and shows results from the view model's state LiveData. The
 * ticket-service path gives a fresh TicketHistoryAdapter and gets pages back through this
 * fragment's onResponse and onError callbacks, with the next page requested on reaching the list's
 * end. zendeskHasNextPage is turned off while a page is in flight, so only one page request runs
 * at a time.
 */
package com.dranero.android.crs.fragments.main.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.BaseCustomerSupportActivity
import com.dranero.android.crs.LayoutIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.api.ZendeskGetRequestCallback
import com.dranero.android.crs.enum_.ErrorStatusCode
import com.dranero.android.crs.exception.ResponseError
import com.dranero.android.crs.getBffHistoryFlag
import com.dranero.android.crs.model.TicketHistory
import com.dranero.android.crs.util.extensions.RatingServiceData
import com.dranero.android.crs.util.extensions.observeEvent
import com.dranero.android.crs.util.extensions.sendLocalBroadcast
import com.dranero.android.crs.view.ticketdetails.TicketDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's requests: from the ticket BFF, a page at a time, when the remote flag says so;
 * otherwise the ticket service's own list. A row opens the ticket's details.
 */
class HistoryFragment : Fragment(), ZendeskGetRequestCallback {

    private val viewModel: HistoryViewModel by viewModel()

    private lateinit var list: RecyclerView
    private lateinit var progress: View
    private lateinit var emptyMessage: View
    private lateinit var errorCard: CardView
    private var zendeskAdapter: TicketHistoryAdapter? = null
    private var bffAdapter: PaginatedHistoryAdapter? = null
    /**
     * The last page asked of the ticket service; the next scroll request asks for this plus one.
     */
    private var zendeskPage = 1L
    /**
     * False while a page is loading or when the service said there are no more pages.
     */
    private var zendeskHasNextPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(ViewIds.history_recycler_view)
        progress = view.findViewById(ViewIds.loading_dynamic_form_history_tickets)
        emptyMessage = view.findViewById(ViewIds.history_no_content_message)
        errorCard = view.findViewById(ViewIds.history_fetch_error_card)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Retry hides the error card and lists again from the first page, on whichever path the
        // flag picks now.
        view.findViewById<View>(ViewIds.history_error_button).setOnClickListener {
            errorCard.visibility = View.GONE
            if (getBffHistoryFlag() == true) refreshHistoryFromBFF() else refreshHistory()
        }
        viewModel.ticketHistoriesStateLiveData.observeEvent(viewLifecycleOwner,
            onLoading = { isRefreshing(it == View.VISIBLE) },
            onSuccess = { histories ->
                emptyMessage.visibility = View.GONE
                bffAdapter?.addHistories(histories)
            },
            onError = { error ->
                if ((error as? ResponseError)?.errorCode() == ErrorStatusCode.EMPTY.code) {
                    emptyMessage.visibility = View.VISIBLE
                }
            },
            onErrorCode = { errorCard.visibility = View.VISIBLE }
        )
        // The ticket service lists the requests of its own user, known once the screen has signed in.
        if (getBffHistoryFlag() == true) refreshHistoryFromBFF() else signedInUser().observe(viewLifecycleOwner) { refreshHistory() }
    }

    private fun signedInUser() = (requireActivity() as BaseCustomerSupportActivity).ticketUserLogged

    /** Lists the BFF history again from its first page. */
    fun refreshHistoryFromBFF() {
        // A new adapter each time drops rows from earlier loads; its pagination hook asks the view
        // model for the next BFF page.
        bffAdapter = PaginatedHistoryAdapter(
            onPagination = { viewModel.listTicketHistories() },
            onItemClick = { ticket ->
                startActivity(
                    Intent(requireContext(), TicketDetailsActivity::class.java)
                        .putExtra("INTENT_TICKET_DETAILS_TICKETHISTORYMODEl", ticket)
                )
            },
            isAndroidRateMyServiceEnabledWIP = { viewModel.rateServiceEnabled.value == true },
            rateThisService = { ticketId -> rateService(ticketId) }
        )
        list.adapter = bffAdapter
        viewModel.reload()
    }

    /** Lists the ticket service's requests again from its first page. */
    fun refreshHistory() {
        // Starts with an empty list that each answered page appends to.
        zendeskAdapter = TicketHistoryAdapter(requireContext(), mutableListOf())
        list.adapter = zendeskAdapter
        // Removes the listener of an earlier refresh, so repeated refreshes do not stack page
        // requests.
        list.clearOnScrollListeners()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the list's end; turning the flag off first
                // keeps further scroll events from asking for the same page again before the
                // answer.
                if (zendeskHasNextPage && !recyclerView.canScrollVertically(1)) {
                    zendeskHasNextPage = false
                    requestZendeskPage(zendeskPage + 1)
                }
            }
        })
        requestZendeskPage(1L)
    }

    private fun requestZendeskPage(page: Long) {
        // The user is read at request time, so a page follows the current sign-in.
        val user = signedInUser().value
        if (user == null) {
            // With no user the request is not sent and the error card shows, as for a failed call.
            onError("no user logged")
            return
        }
        zendeskPage = page
        viewModel.submitRequest(user, this, page)
    }

    fun isRefreshing(refreshing: Boolean) {
        // progress is assigned in onViewCreated; the check keeps an earlier call from throwing.
        if (::progress.isInitialized) progress.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onResponse(requests: MutableList<TicketHistory>, hasNextPage: Boolean, count: Int) {
        // The answer can arrive after the fragment is detached, and then it is ignored.
        if (!isAdded) return
        isRefreshing(false)
        zendeskHasNextPage = hasNextPage
        // A count of 0 shows the empty message and any other count hides it.
        emptyMessage.visibility = if (count == 0) View.VISIBLE else View.GONE
        // Appends to the current adapter, so pages accumulate in request order.
        zendeskAdapter?.addTickets(requests)
    }

    override fun onError(error: String) {
        if (!isAdded) return
        isRefreshing(false)
        errorCard.visibility = View.VISIBLE
    }

    private fun rateService(ticketId: String) {
        // Announces the ticket to rate in a local broadcast, with the use case, the ticket id and
        // the history screen as the entry point.
        requireActivity().sendLocalBroadcast(
            "RATING_SERVICE_TICKET_SELECTED",
            bundleOf(
                RatingServiceData.USE_CASE_TYPE.value to "TICKET",
                RatingServiceData.USE_CASE_ID.value to ticketId,
                RatingServiceData.ENTRY_METHOD.value to "ticket_history"
            )
        )
    }

    companion object {
        /**
         * Both factories return a new fragment with no arguments.
         */
        fun newInstance() = HistoryFragment()

        fun getInstance() = HistoryFragment()
    }
}
