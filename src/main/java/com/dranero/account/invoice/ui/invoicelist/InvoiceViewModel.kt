/*
 * Pages through the account's invoices. refresh resets the page counters and empties the list.
 * loadNextPage asks the use case for the next page of PAGE_SIZE with the current date range and
 * sort, and appends the mapped invoices on success. Setting a range or a sort first updates the
 * observable texts and icons the binding shows, then refreshes. hasMorePages compares the shared
 * page counters, so loadNextPage does nothing past the last page.
 */
package com.dranero.account.invoice.ui.invoicelist

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.invoice.format.formatDateForDayMonthYear
import app.invoice.usecase.GetInvoicesUseCase
import com.dranero.account.commons.domain.core.scheduler.SchedulerProvider
import com.dranero.account.commons.domain.repository.FileDownloader
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.data.remote.model.InvoiceRequest
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.exceptions.NetworkException
import com.dranero.account.invoice.ui.invoicelist.filter.OrderBy
import com.dranero.account.invoice.ui.invoicelist.filter.Sort
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.base.UiState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.feature.PaymentFeatureConfiguration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Number of invoices asked for in each page request.
 */
private const val PAGE_SIZE = 10

/**
 * The invoice list: pages of the account's invoices in a date range, sorted by date, number or
 * total. The date texts and sort state are observable for the listing's binding.
 */
class InvoiceViewModel(
    private val schedulers: SchedulerProvider,
    private val fileDownloader: FileDownloader,
    private val paymentFeatureConfiguration: PaymentFeatureConfiguration?
) : BaseViewModel(), KoinComponent {

    /**
     * Read by the detail screen to drive its progress bar and file sharing.
     */
    enum class DocumentDownloadingState { IN_PROGRESS, CANCELLED, COMPLETED }

    enum class DocumentExportingState { IN_PROGRESS, DONE, CANCELLED }

    val configuration: InvoiceFeatureConfiguration by inject()
    private val invoicesUseCase: GetInvoicesUseCase by inject()

    val startDateText = ObservableField<String>()
    val endDateText = ObservableField<String>()
    val sortLabelText = ObservableField<String>()
    val dateSortIconVisible = ObservableField(true)
    val totalSortIconVisible = ObservableField(false)

    private val invoicesData = MutableLiveData<List<Invoice>>()
    val invoices: LiveData<List<Invoice>> = invoicesData

    var startDate: Date? = null
        private set
    var endDate: Date? = null
        private set
    var orderBy: OrderBy = OrderBy.DATE
        private set
    var sort: Sort = Sort.DESC
        private set

    private var nextPage = 0
    /**
     * Starts at 1 so the first page can load before the server has sent any count.
     */
    private var totalPages = 1

    /**
     * For example, after two pages of a three-page result, nextPage is 2 and totalPages is 3, so
     * one more load is allowed.
     */
    val hasMorePages: Boolean get() = nextPage < totalPages

    /** Loads the first page again, for the current range and sort. */
    fun refresh() {
        // Pending requests are cleared before the reset, so the old query's work is dropped before
        // the new first page is asked for.
        invoicesUseCase.clearDisposables()
        nextPage = 0
        totalPages = 1
        invoicesData.value = emptyList()
        loadNextPage()
    }

    fun loadNextPage() {
        if (!hasMorePages) return
        // Dates are sent as yyyy-MM-dd in the US locale. A null bound is sent as null, which
        // leaves that side of the range open.
        val request = InvoiceRequest(
            accountId = configuration.accountId,
            page = nextPage,
            pageSize = PAGE_SIZE,
            startDate = startDate?.let { serverDate(it) },
            endDate = endDate?.let { serverDate(it) },
            orderBy = orderBy,
            sortBy = sort,
            statusList = null
        )
        // Each response sets the page count, and missing pagination makes it zero, which stops
        // further pages. nextPage grows only on success, so a failed page is requested again on
        // the next call. Each page is appended after what is already shown.
        invoicesUseCase(
            request,
            map = { response ->
                totalPages = response.pagination?.totalPages ?: 0
                response.invoiceRemoteList.orEmpty()
                    .map { Invoice(it, configuration.locale, configuration.datePattern) }
            },
            onSubscribe = { changeUiState(UiState.LoadingState) },
            onError = { changeUiState(UiState.ErrorState(NetworkException.toNetworkException(it))) },
            onSuccess = { page ->
                nextPage++
                invoicesData.value = invoicesData.value.orEmpty() + page
                configuration.tracker?.showInvoices(page)
                changeUiState(UiState.SuccessState)
            }
        )
    }

    /** Limits the list to invoices issued from start to end (either may be open) and reloads. */
    fun setDateRange(start: Date?, end: Date?) {
        startDate = start
        endDate = end
        // A null date sets a null text.
        startDateText.set(start?.formatDateForDayMonthYear(configuration.locale))
        endDateText.set(end?.formatDateForDayMonthYear(configuration.locale))
        refresh()
    }

    /** Sorts by the column; the same column again flips the direction. */
    fun sortBy(column: OrderBy) {
        // Choosing the current column while it is DESC gives ASC; every other case gives DESC. For
        // example, DATE DESC then DATE gives DATE ASC, and DATE again gives DATE DESC.
        sort = if (column == orderBy && sort == Sort.DESC) Sort.ASC else Sort.DESC
        orderBy = column
        // The label joins the two enum names, for example TOTAL DESC.
        sortLabelText.set("${column.name} ${sort.name}")
        // Sorting by ID shows neither icon.
        dateSortIconVisible.set(column == OrderBy.DATE)
        totalSortIconVisible.set(column == OrderBy.TOTAL)
        refresh()
    }

    /**
     * False when there is no payment configuration.
     */
    fun isPaymentEnabled() = paymentFeatureConfiguration?.enabled == true

    fun clear() {
        invoicesUseCase.clearDisposables()
    }

    private fun serverDate(date: Date) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
