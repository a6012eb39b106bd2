/*
 * Backs an invoice container screen by storing the account and customer values it is given, asking
 * a use case for the account's pay-all status and, when a payment is in progress, loading a
 * payment target URI. The status result is kept in availability and drives three outputs: enabled,
 * missingEmailState, and whether getTargetUri calls the target URI use case at all.
 * onPaymentStarted sets a flag that the next successful getPayAllStatus response consumes to load
 * the URI, so that call must come first. The fragment helpers place one payment fragment, chosen
 * from the enabled payment flows, and the invoice listing into their containers.
 */
package com.dranero.account.invoice.ui.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.ids.ViewIds
import app.invoice.usecase.GetInvoiceTargetUriUseCase
import app.invoice.usecase.GetPayAllStatusUseCase
import app.invoice.listeners.InvoiceMessageListener
import app.invoice.view.InvoiceListView
import payment.feature.PaymentFeatureConfiguration
import app.payment.format.isFlowEnabled
import app.payment.format.onlyEnabled
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.data.remote.model.payallstatus.InvoicePayAllStatusRequest
import com.dranero.account.invoice.data.remote.model.targeturi.InvoiceTargetUriRequest
import com.dranero.account.invoice.exceptions.NetworkException
import com.dranero.account.invoice.ui.invoiceUnpaidList.InvoiceUnpaidFragment
import com.dranero.account.invoice.ui.invoiceUnpaidList.InvoiceUnpaidListFragment
import com.dranero.account.invoice.ui.invoicelist.InvoicesListingFragment
import com.dranero.account.payment.domain.model.PaymentFlowEnum
import com.dranero.account.payment.ui.bank_payment.BankPaymentFragment
import com.dranero.account.payment.ui.bank_slip.BankSlipFragment
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.sdk.log.SDKLogs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InvoiceContainerViewModel(
    val invoiceFeatureConfiguration: InvoiceFeatureConfiguration,
    private val paymentFlow: PaymentFeatureConfiguration?
) : BaseViewModel(), KoinComponent {

    // Set when payment starts; the target URI is loaded once the pay-all status arrives.
    private var paymentRequested: Boolean = false

    /**
     * Stays false until a status response arrives, and never changes if isInvoiceConfigured fails,
     * because no request is then made.
     */
    private val _enabled = MutableLiveData(false)
    val enabled: LiveData<Boolean> = _enabled

    /**
     * Holds the last status string received, starting at "DISABLED". That value matches no branch
     * in getTargetUri, so a pay click before any status response does nothing.
     */
    private var availability = MutableLiveData("DISABLED")

    private val _missingEmailState = MutableLiveData(false)
    val missingEmailState: LiveData<Boolean> = _missingEmailState

    private val _pending = MutableLiveData(false)
    val pending: LiveData<Boolean> = _pending

    private val openInvoicesQuantity = MutableLiveData(0)
    private val closeInvoicesQuantity = MutableLiveData(0)
    private val customerEmail = MutableLiveData("")
    private val customerCode = MutableLiveData("")
    private val accountNumber = MutableLiveData("")

    /**
     * Read once at construction, whereas the error path in getTargetUri reads the configuration's
     * tracker at each call.
     */
    private val analytics: InvoiceListView? = invoiceFeatureConfiguration.tracker

    /**
     * Resolved through Koin lazily, on first use.
     */
    private val payAllStatusUseCase: GetPayAllStatusUseCase by inject()

    private val targetUriUseCase: GetInvoiceTargetUriUseCase by inject()

    /**
     * All three must hold: pay-all on, and non-empty payment option and code. Otherwise
     * getPayAllStatus only stores its arguments.
     */
    private fun isInvoiceConfigured(featureConfiguration: InvoiceFeatureConfiguration): Boolean {
        return featureConfiguration.hasPayAllEnabled &&
                featureConfiguration.paymentOption.isNotEmpty() &&
                featureConfiguration.paymentCode.isNotEmpty()
    }

    /**
     * Both statuses count as enabled. Any other value, including null, yields false.
     */
    private fun isEnabledStatus(status: String?): Boolean {
        return (status == "ENABLED" ||
                status == "MISSING_EMAIL")
    }

    fun getPayAllStatus(
        accountNumber: String?,
        customerEmail: String?,
        customerCode: String?,
        openInvoicesQuantity: Int?,
        closeInvoicesQuantity: Int?
    ) {
        // The values are posted to the main thread rather than set, so reads right after this call
        // may still see the previous values. Only the two quantities are read back, by
        // trackInvoiceDetails.
        this.accountNumber.postValue(accountNumber)
        this.customerCode.postValue(customerCode)
        this.customerEmail.postValue(customerEmail)
        this.openInvoicesQuantity.postValue(openInvoicesQuantity)
        this.closeInvoicesQuantity.postValue(closeInvoicesQuantity)

        if (isInvoiceConfigured(invoiceFeatureConfiguration)) {
            payAllStatusUseCase(
                InvoicePayAllStatusRequest(
                    accountId = accountNumber ?: invoiceFeatureConfiguration.accountId,
                    paymentOption = invoiceFeatureConfiguration.paymentOption,
                    paymentCode = invoiceFeatureConfiguration.paymentCode,
                ),
                onError = { throwable: Throwable ->
                    val exception = NetworkException.toNetworkException(throwable)
                    SDKLogs.error(
                        message = "InvoiceContainerViewModel",
                        exception = exception
                    )
                    changeUiState(UiState.ErrorState(exception))
                },
                onSuccess = { response ->
                    this.availability.postValue(response.availability)
                    _enabled.postValue(isEnabledStatus(response.availability))

                    if (paymentRequested) {
                        // The flag is cleared before the load, so later status refreshes do not
                        // load the URI again unless onPaymentStarted runs again.
                        paymentRequested = false
                        getTargetUri(
                            invoiceId = null,
                            missingEmail = false,
                            availability = response.availability
                        )
                    }

                }
            )
        }
    }

    fun getTargetUri(
        invoiceId: String? = null,
        missingEmail: Boolean = false,
        availability: String = "DISABLED"
    ) {
        // There is no else branch, so "DISABLED" or any unknown status is silently ignored.
        when (availability) {
            "ENABLED" -> {
                _missingEmailState.postValue(false)
                targetUriUseCase(
                    InvoiceTargetUriRequest(
                        accountId = invoiceFeatureConfiguration.accountId,
                        paymentCode = invoiceFeatureConfiguration.paymentCode,
                        paymentOption = invoiceFeatureConfiguration.paymentOption,
                        invoiceId = invoiceId
                    ),
                    onError = { throwable: Throwable ->
                        val exception = NetworkException.toNetworkException(throwable)
                        SDKLogs.error(
                            message = "InvoiceContainerViewModel",
                            exception = exception
                        )
                        changeUiState(UiState.ErrorState(exception))
                        invoiceFeatureConfiguration.tracker?.showPaymentConfirmation(
                            section = "Invoice Details",
                            status = exception.localizedMessage ?: "",
                            contentName = "Wells Fargo"
                        )
                    },
                    onSuccess = { response ->
                        invoiceFeatureConfiguration.invoiceEventsListener.onTargetUriLoaded(response)
                    }
                )
            }

            "MISSING_EMAIL" -> {
                // This posts the caller's flag rather than true, so the path from getPayAllStatus,
                // which passes false, clears the prompt. onPayClicked sets it to true directly
                // instead.
                _missingEmailState.postValue(missingEmail)
            }
        }
    }

    fun isFeatureEnabled() = invoiceFeatureConfiguration.hasAlertMessageWellsFargosEnabled

    fun onPayClicked() {
        // This sees the status only after its postValue has been applied on the main thread.
        // Before that it still holds "DISABLED".
        if (availability.value == "MISSING_EMAIL") {
            _missingEmailState.postValue(true)
        } else {
            // If the value were null, toString gives "null", which matches no branch in
            // getTargetUri.
            getTargetUri(
                invoiceId = null,
                missingEmail = false,
                availability = availability.value.toString()
            )
        }
    }

    /**
     * Whatever occupies the payment container is replaced. The transaction is added to the back
     * stack under the given name, so pressing back restores the previous content.
     */
    private fun replacePaymentFragment(
        fragment: Fragment,
        fragmentManager: FragmentManager,
        backStackName: String
    ) {
        fragmentManager.beginTransaction()
            .replace(ViewIds.paymentFragment, fragment)
            .addToBackStack(backStackName)
            .commit()
    }

    fun showPaymentFlow(
        childFragmentManager: FragmentManager,
        listener: InvoiceMessageListener,
        invoicesListingFragment: InvoicesListingFragment
    ) {
        // The order sets the priority: the first enabled flow wins, and the others are ignored. If
        // paymentFlow is null or nothing matches, no payment fragment is placed.
        paymentFlow?.let { paymentConfiguration ->
            when {
                paymentConfiguration.isFlowEnabled(PaymentFlowEnum.BANK_SLIP) -> {
                    replacePaymentFragment(
                        BankSlipFragment.newInstance(listener),
                        childFragmentManager,
                        "BANK_SLIP_FRAGMENT"
                    )
                }

                paymentConfiguration.isFlowEnabled(PaymentFlowEnum.BANK_PAYMENT) -> {
                    replacePaymentFragment(
                        BankPaymentFragment.newInstance(listener),
                        childFragmentManager,
                        "BANK_PAYMENT_FRAGMENT"
                    )
                }

                paymentConfiguration.isFlowEnabled(PaymentFlowEnum.OPTION_PAYMENT) -> {
                    replacePaymentFragment(
                        InvoiceUnpaidListFragment.newInstance(),
                        childFragmentManager,
                        "INVOICE_UNPAID_LIST_FRAGMENT"
                    )
                }

                // Reached only when none of the three named flows is enabled.
                paymentConfiguration.onlyEnabled() -> {
                    replacePaymentFragment(
                        InvoiceUnpaidFragment.newInstance(listener),
                        childFragmentManager,
                        "INVOICE_UNPAID_FRAGMENT"
                    )
                }
            }
        }

        // The listing is placed every time, whether or not a payment fragment was shown.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.invoiceFragment, invoicesListingFragment)
            .addToBackStack("INVOICES_LISTING_FRAGMENT")
            .commit()
    }

    fun trackInvoiceDetails() {
        // The counts are whatever getPayAllStatus last posted, with 0 if the value is null.
        analytics?.showPageLoaded(
            section = "Invoice Details",
            contentName = "Wells Fargo",
            open = openInvoicesQuantity.value ?: 0,
            close = closeInvoicesQuantity.value ?: 0
        )

    }

    /**
     * This must be called before the next successful getPayAllStatus response for the URI to load
     * from there. The listener is notified right away either way.
     */
    fun onPaymentStarted() {
        paymentRequested = true
        invoiceFeatureConfiguration.invoiceEventsListener.onPaymentRequested()
    }
}
