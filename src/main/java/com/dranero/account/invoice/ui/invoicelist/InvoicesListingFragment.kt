/*
 * Shows the invoice list bound to InvoiceViewModel. The view model's invoices fill the adapter and
 * switch between the empty view and the content, and its UI state drives the loading view and
 * error tracking. A tap opens an invoice through the host, and a long press toggles its selection
 * and reports the count. Reaching the end of the scroll loads the next page, while the sort
 * toggles and date fields change the query. The first load runs only on a fresh creation, and
 * reload lets the container refresh the list from outside.
 */
package com.dranero.account.invoice.ui.invoicelist

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.resource.ids.LayoutIds
import androidx.recyclerview.widget.LinearLayoutManager
import app.invoice.listeners.EndlessScrollListener
import app.invoice.listeners.ItemClickCallback
import app.invoice.listeners.RecyclerItemClickListener
import com.dranero.account.invoice.domain.data.DatePickerParams
import com.dranero.account.invoice.ui.calenadar.CalendarPickerDialog
import com.dranero.account.invoice.ui.invoicelist.filter.OrderBy
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.tapwiser.beesEcuador.R
import invoice.databinding.InvoiceListBinding
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The invoice list: pick a date range, sort by a column, scroll for more pages and open an invoice.
 */
class InvoicesListingFragment : Fragment() {

    /**
     * Obtained through Koin's viewModel delegate, so it and its loaded pages outlive a recreated
     * view.
     */
    private val viewModel: InvoiceViewModel by viewModel()
    private var binding: InvoiceListBinding? = null
    /**
     * Created once per fragment and set on each new RecyclerView.
     */
    private val adapter = InvoiceListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listBinding = DataBindingUtil.inflate<InvoiceListBinding>(inflater, LayoutIds.fragment_invoices_listing, container, false)
        listBinding.lifecycleOwner = viewLifecycleOwner
        listBinding.setViewModel(viewModel)
        binding = listBinding
        return listBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listBinding = binding ?: return
        val layoutManager = LinearLayoutManager(requireContext())
        listBinding.recyclerView.layoutManager = layoutManager
        listBinding.recyclerView.adapter = adapter
        listBinding.recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(requireContext(), listBinding.recyclerView, object : ItemClickCallback {
                override fun onItemClick(view: View, position: Int) {
                    // Positions outside the adapter's items are ignored.
                    adapter.itemAt(position)?.let {
                        viewModel.configuration.tracker?.showInvoiceDetail(it)
                        viewModel.configuration.invoiceEventsListener.onInvoiceClicked(it)
                    }
                }

                override fun onItemLongClick(view: View, position: Int) {
                    adapter.toggleSelection(position)
                    // The host gets the new selection count after every toggle.
                    viewModel.configuration.invoiceEventsListener.onInvoicesSelected(adapter.selectedCount())
                }
            })
        )
        view.findViewById<NestedScrollView>(R.id.invoice_list_scroll)?.setOnScrollChangeListener(
            object : EndlessScrollListener(layoutManager) {
                // The page argument is not used; the view model tracks its own next page and stops
                // after the last one.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: NestedScrollView?) {
                    viewModel.loadNextPage()
                }
            })
        listBinding.idSortToggle.root.setOnClickListener { viewModel.sortBy(OrderBy.ID) }
        listBinding.dateSortToggle.root.setOnClickListener { viewModel.sortBy(OrderBy.DATE) }
        listBinding.totalSortToggle.root.setOnClickListener { viewModel.sortBy(OrderBy.TOTAL) }
        listBinding.startDateText.setOnClickListener { pickDate(start = true) }
        listBinding.endDateText.setOnClickListener { pickDate(start = false) }

        viewModel.invoices.observe(viewLifecycleOwner) { invoices ->
            adapter.setItems(invoices)
            // refresh posts an empty list before its first page arrives, so the no-invoices view
            // shows until that page arrives.
            val empty = invoices.isEmpty()
            listBinding.noInvoicesView.visibility = if (empty) View.VISIBLE else View.GONE
            listBinding.contentView.visibility = if (empty) View.GONE else View.VISIBLE
        }
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { state ->
            view.findViewById<View>(R.id.beesLoadingListInvoice)?.visibility =
                if (state is UiState.LoadingState) View.VISIBLE else View.GONE
            if (state is UiState.ErrorState) {
                // Errors are tracked with an empty title and the exception's message, or an empty
                // text when it has none.
                viewModel.configuration.tracker?.showError("", state.exception.message.orEmpty())
            }
        }
        // After recreation the view model still holds its pages, so the load is skipped.
        if (savedInstanceState == null) viewModel.refresh()
    }

    private fun pickDate(start: Boolean) {
        val current = if (start) viewModel.startDate else viewModel.endDate
        // The picker's month is zero-based and Joda's is one-based; for example, picker month 0
        // becomes Joda month 1. The start date can be no later than the end date, or than now when
        // there is no end. The end date can be no earlier than the start date and no later than
        // now.
        CalendarPickerDialog.showPicker(
            DatePickerParams(
                fragmentManager = childFragmentManager,
                listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val picked = DateTime(year, month + 1, day, 0, 0).toDate()
                    if (start) viewModel.setDateRange(picked, viewModel.endDate)
                    else viewModel.setDateRange(viewModel.startDate, picked)
                },
                selectedDate = current?.let { DateTime(it) },
                maxDate = (if (start) viewModel.endDate else null)?.let { DateTime(it) } ?: DateTime(),
                minDate = (if (start) null else viewModel.startDate)?.let { DateTime(it) },
                viewId = if (start) "invoice_start_date" else "invoice_end_date",
                contentDescription = getString(if (start) R.string.invoice_list_start_date_hint else R.string.invoice_list_end_date_hint),
                context = requireContext()
            )
        )
    }

    /** Loads the list again from its first page. */
    fun reload() {
        // Skipped when there is no view, such as before onViewCreated or after onDestroyView.
        if (view != null) viewModel.refresh()
    }

    fun clearSelection() {
        adapter.clearSelection()
    }

    override fun onDestroyView() {
        // The view model's pending requests are cleared together with the view.
        viewModel.clear()
        binding = null
        super.onDestroyView()
    }
}
