/*
 * Loads payment options from the repository on an IO thread and publishes them on the main thread
 * through options. options starts as an empty list and falls back to an empty list on error.
 * externalPaymentOf builds the bank-page parameters for a chosen option and invoice without any
 * network call. Subscriptions are collected and cleared in onCleared, so a pending load stops
 * delivering.
 */
package com.dranero.account.payment.ui.bank_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters
import com.dranero.account.payment.data.remote.model.HtmlData
import com.dranero.account.payment.data.remote.model.Method
import com.dranero.account.payment.data.remote.model.PaymentPageRequest
import com.dranero.account.payment.data.remote.model.PaymentToken
import com.dranero.account.payment.domain.model.PaymentOption
import com.dranero.account.payment.domain.model.PaymentOptionSelection
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import feature.account.modules.payment.data.repository.PaymentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.inject
import payment.feature.PaymentFeatureConfiguration

/**
 * Unpaid invoices paid on a bank's page: the banks offered, and the external payment for the one
 * chosen.
 */
class BankPaymentViewModel(configuration: PaymentFeatureConfiguration) : BasePaymentViewModel(configuration) {

    private val repository: PaymentRepository by inject()
    private val disposables = CompositeDisposable()

    private val optionsData = MutableLiveData<List<PaymentOption>>(emptyList())
    val options: LiveData<List<PaymentOption>> = optionsData

    /**
     * Each call adds another subscription; options shows whichever result arrives last.
     */
    fun loadOptions() {
        disposables.add(
            repository.fetchPaymentOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ optionsData.value = it }, { optionsData.value = emptyList() })
        )
    }

    /** The bank's page for the chosen option, posting the invoice's tokens to it. */
    fun externalPaymentOf(selection: PaymentOptionSelection): ExternalPaymentParameters {
        val payment = selection.payment
        val endpoints = configuration.unpaidEndpoints
        // The invoice id doubles as the transaction id. Both result URLs derive from the
        // status-update endpoint: an endpoint ending in /status gives .../status/success and
        // .../status/failure. The option's URL serves as both the form target and the page
        // request. The form carries three tokens: account id, invoice id and total.
        return ExternalPaymentParameters(
            transactionId = payment.invoiceId,
            successUrl = "${endpoints.paymentTransactionStatusUpdate}/success",
            failureUrl = "${endpoints.paymentTransactionStatusUpdate}/failure",
            method = Method.HTML_DATA,
            htmlData = HtmlData(
                selection.option.url,
                listOf(
                    PaymentToken("accountId", payment.accountId),
                    PaymentToken("invoiceId", payment.invoiceId),
                    PaymentToken("amount", payment.total.toString())
                )
            ),
            request = PaymentPageRequest(selection.option.url)
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
