/*
 * Loads an account's invoices through a use case resolved from Koin, turns each into a Payment and
 * publishes the list through payments, moving the shared UI state through loading, success or
 * error. Configuration values are copied into properties at construction, and locale, countryCode
 * and deliveryCenterId go into every Payment built.
 */
package com.dranero.account.payment.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranero.account.invoice.exceptions.NetworkException
import com.dranero.account.payment.data.remote.model.InvoiceRequest
import com.dranero.account.payment.domain.model.Payment
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.sdk.commons.extensions.activate
import org.koin.core.component.KoinComponent
import payment.feature.PaymentFeatureConfiguration
import feature.account.modules.payment.domain.usecase.PaymentSelectionUseCase
import java.util.Locale

abstract class BasePaymentViewModel(
    val configuration: PaymentFeatureConfiguration
) : BaseViewModel(), KoinComponent {

    val accountId: String = configuration.accountId
    val paymentView = configuration.tracker
    var dataSource = configuration.pixTracker
        private set
    val locale: Locale = configuration.locale
    val countryCode = configuration.datePattern
    private val paymentsLiveData = MutableLiveData<List<Payment>>()
    val payments: LiveData<List<Payment>> = paymentsLiveData

    /**
     * Resolved on first use in loadInvoices; NONE skips synchronization, so first access is
     * expected from a single thread.
     */
    private val useCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PaymentSelectionUseCase>()
    }

    init {
        paymentsLiveData.activate()
    }

    open fun resetUiState() {
        changeUiState(UiState.SuccessState)
    }

    /**
     * The accountId argument, not the property of the same name, goes into the request.
     */
    fun loadInvoices(accountId: String) {
        val request = InvoiceRequest(accountId, unpaidFilter = configuration.unpaidFilter.copyToArrayList())

        useCase(
            request = request,
            map = { invoices ->
                val payments = invoices.invoices?.map { invoice ->
                    Payment(
                        invoice,
                        locale,
                        countryCode,
                        configuration.deliveryCenterId
                    )
                } ?: listOf()
                paymentView?.showPayments(payments.toMutableList())
                payments
            },
            onSubscribe = {
                changeUiState(UiState.LoadingState)
            },
            onError = {
                changeUiState(UiState.ErrorState(exception = NetworkException.toNetworkException(it)))
                paymentsLiveData.postValue(null)
            },
            onSuccess = { invoices ->
                paymentsLiveData.postValue(invoices)
                changeUiState(UiState.SuccessState)
            }
        )
    }

    /**
     * Builds a new ArrayList with the same elements, e.g. listOf("a", "b") becomes [a, b], so the
     * request holds its own copy rather than the configuration's list.
     */
    private fun List<String>.copyToArrayList(): ArrayList<String> {
        return ArrayList<String>().apply {
            addAll(this@copyToArrayList)
        }
    }
}
