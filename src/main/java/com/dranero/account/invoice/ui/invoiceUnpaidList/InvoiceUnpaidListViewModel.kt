/*
 * Loads an account's unpaid invoices through GetUnpaidInvoicesUseCase and publishes them on
 * invoices, moving the UI state through loading to success or error. It also answers the adapter's
 * per-row questions about text and button state. Those answers rest on the invoice's isOpen result
 * and on the configuration's paymentType list and dueDateEnabled flag. loadInvoices has to run
 * before invoices holds anything, while the row helpers only read their arguments and the
 * configuration.
 */
package com.dranero.account.invoice.ui.invoiceUnpaidList

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.invoice.extensions.formatDueDate
import app.invoice.extensions.formatInvoiceDate
import app.invoice.extensions.isOpen
import app.account.lib.invoice.R
import app.invoice.usecase.GetUnpaidInvoicesUseCase
import app.invoice.view.InvoiceListView
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.data.remote.model.AccountStatusRequest
import com.dranero.account.invoice.domain.data.InvoiceUnpaid
import com.dranero.account.invoice.exceptions.NetworkException
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.base.UiState2
import com.dranero.android.sdk.commons.extensions.noSideEffect
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class InvoiceUnpaidListViewModel(
        private val invoiceFeatureConfiguration: InvoiceFeatureConfiguration
) : BaseViewModel(), KoinComponent {

    private val mutableInvoices = MutableLiveData<List<InvoiceUnpaid>>().also { it.noSideEffect() }
    val accountId: String = invoiceFeatureConfiguration.accountId
    val unpaidInvoiceStore: InvoiceListView? = invoiceFeatureConfiguration.tracker
    val locale: Locale = invoiceFeatureConfiguration.locale
    /**
     * Takes its value from the configuration's datePattern and is passed as the third argument to
     * each InvoiceUnpaid built in loadInvoices.
     */
    val country: String = invoiceFeatureConfiguration.datePattern
    /**
     * Takes its value from deliveryCenterId and is passed as the fourth InvoiceUnpaid argument.
     */
    val currency: String = invoiceFeatureConfiguration.deliveryCenterId
    val invoices: LiveData<List<InvoiceUnpaid>> = mutableInvoices.also { it.noSideEffect() }
    private val showDueDate = invoiceFeatureConfiguration.dueDateEnabled

    private val useCase: GetUnpaidInvoicesUseCase by inject()

    /**
     * Builds a new ArrayList from the configured filter, so the request gets its own list instead
     * of the configuration's list.
     */
    private fun copyList(list: List<String>): List<String> {
        val copyList: MutableList<String> = ArrayList()
        copyList.addAll(list.toTypedArray())
        return copyList
    }
    fun isButtonEnabled(invoiceUnpaid: InvoiceUnpaid): Boolean {
        return invoiceUnpaid.isOpen()
    }

    fun showContent() {
        changeUiState(UiState2.SuccessState)
    }

    fun getButtonVisibility(invoiceUnpaid: InvoiceUnpaid): Int {
        // Stays GONE unless some configured type equals the invoice's paymentType, ignoring case.
        // For example, "card" against ["CARD", "CASH"] gives VISIBLE, and an empty list gives
        // GONE.
        var visibility = View.GONE
        for (type in invoiceFeatureConfiguration.paymentType) {
            if (type.equals(invoiceUnpaid.paymentType, true)) {
                visibility = View.VISIBLE
            }
        }
        return visibility
    }

    fun loadInvoices(accountId: String) {
        // The request uses the accountId argument, not the field of the same name, plus a copy of
        // unpaidFilter. A null invoices field maps to an empty list, and the tracker still
        // receives it. On error the state carries the converted NetworkException and invoices is
        // posted null, so observers must handle null. On success the list is posted before the
        // state turns to success.
        useCase(
                request = AccountStatusRequest(accountId, copyList(invoiceFeatureConfiguration.unpaidFilter)),
                map = { invoiceUnpaidResponse ->
                    val invoiceList = invoiceUnpaidResponse.invoices?.map { InvoiceUnpaid(it, locale, country, currency) } ?: emptyList()
                    unpaidInvoiceStore?.showUnpaidInvoices(invoiceList.toMutableList())
                    invoiceList
                },
                onSubscribe = { changeUiState(UiState2.LoadingState) },
                onError = { changeUiState(UiState2.ErrorState(NetworkException.toNetworkException(it))); mutableInvoices.postValue(null) },
                onSuccess = { mutableInvoices.postValue(it); changeUiState(UiState2.SuccessState) }
        )
    }

    fun getDateText(context: Context, invoiceUnpaid: InvoiceUnpaid): CharSequence {
        // dueDateEnabled picks between the due-date string and the issued-on string, and each date
        // is formatted with the invoice's own datePattern.
        return if (showDueDate) context.getString(R.string.invoice_unpaid_list_item_due_date, invoiceUnpaid.formatDueDate(context, invoiceUnpaid.datePattern)) else {
            context.getString(R.string.invoice_unpaid_list_item_issued_on, invoiceUnpaid.formatInvoiceDate(invoiceUnpaid.datePattern))
        }
    }
    fun getInfoText(context: Context, invoiceUnpaid: InvoiceUnpaid): String {
        // Invoices that are not open get the info message and open ones the empty string resource;
        // getButtonText splits the same way between "processing" and "pay".
        return if (!invoiceUnpaid.isOpen()) {
            context.getString(R.string.invoice_unpaid_list_item_text_info)
        } else {
            context.getString(R.string.invoice_unpaid_list_item_empty)
        }
    }

    fun getButtonText(context: Context, invoiceUnpaid: InvoiceUnpaid): String {
        return if (!invoiceUnpaid.isOpen()) {
            context.getString(R.string.invoice_unpaid_list_item_button_processing)
        } else {
            context.getString(R.string.invoice_unpaid_list_item_button_pay)
        }
    }
}
