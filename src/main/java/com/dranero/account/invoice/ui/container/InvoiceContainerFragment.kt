/*
 * Hosts the invoices tab. On a first creation it builds the invoice list and has the view model
 * place the payment flow into the child fragment manager; after recreation it only finds the list
 * the manager brought back. The pay-all status from the view model shows or hides the pay-all
 * button, and a missing-email state asks the host to update the email. As the message listener it
 * sends messages, alerts and dialogs to one message view and passes selection counts to the host.
 * After an external payment the outcome goes to a use case, and on success the list and the
 * payment section reload.
 */
package com.dranero.account.invoice.ui.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.invoice.listeners.InvoiceMessageListener
import app.resource.ids.ViewIds
import com.dranero.account.invoice.ui.invoicelist.InvoicesListingFragment
import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters
import com.dranero.account.payment.data.remote.model.ExternalPaymentResult
import com.dranero.account.payment.data.remote.model.PaymentStatusRequest
import com.dranero.android.sdk.customviews.CustomMessageView
import com.dranero.android.sdk.customviews.CustomMessageView.Companion.DismissType
import com.dranero.android.sdk.customviews.CustomMessageView.Companion.Type
import com.dranero.android.sdk.customviews.loading.BeesLoading
import com.dranero.android.tapwiser.beesEcuador.R
import feature.account.modules.payment.domain.usecase.PaymentStatusUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The invoices tab: pay-all and the payment section of the configured flow above the invoice list. It shows
 * the messages of both, and takes the result of an external payment back to the server.
 */
class InvoiceContainerFragment : Fragment(), InvoiceMessageListener, KoinComponent {

    private val viewModel by lazy { InvoiceContainerViewModelProvider(this, null, null)() as InvoiceContainerViewModel }
    /**
     * Kept so that reload and cleanSelectedInvoices reach the list. It is null until
     * onViewCreated, and after recreation it stays null if the manager holds no list.
     */
    private var listingFragment: InvoicesListingFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_invoice_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores its own fragments, so only the list
        // reference is looked up instead of building the flow again.
        if (savedInstanceState == null) {
            val listing = InvoicesListingFragmentFactory()
            listingFragment = listing
            viewModel.showPaymentFlow(childFragmentManager, this, listing)
        } else {
            listingFragment = childFragmentManager.fragments.filterIsInstance<InvoicesListingFragment>().firstOrNull()
        }
        val configuration = viewModel.invoiceFeatureConfiguration
        // The status is requested on every view creation, with only the account id set.
        viewModel.getPayAllStatus(configuration.accountId, null, null, null, null)
        // The pay-all button (the first commit's invoicePayAll) shows while the server's pay-all status allows it.
        val payAll = view.findViewById<View>(ViewIds.invoicePayAll)
        payAll.setOnClickListener { viewModel.onPayClicked() }
        // False hides the button and removes it from the layout.
        viewModel.enabled.observe(viewLifecycleOwner) { payAll.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.missingEmailState.observe(viewLifecycleOwner) { missing ->
            if (missing) configuration.invoiceEventsListener.onUpdateEmailRequested()
        }
    }

    /** Hands back to the host, which closes the screen it opened over the tab; the tab's sections stay. */
    fun onBackPressed() {
        viewModel.invoiceFeatureConfiguration.invoiceEventsListener.onBack()
    }

    /** Reports the external payment's outcome to the server, then reloads the invoices. */
    fun onPaymentFinished(params: ExternalPaymentParameters, result: ExternalPaymentResult) {
        val configuration = viewModel.invoiceFeatureConfiguration
        // The request's invoiceId comes from the parameters' transactionId, and its transactionId
        // comes from the result's txId. Status 1 is reported as SUCCESS and any other value as
        // FAILURE; for example, 0 or 2 gives FAILURE.
        val request = PaymentStatusRequest(
            accountId = configuration.accountId,
            invoiceId = params.transactionId,
            transactionId = result.txId,
            status = if (result.status == 1) "SUCCESS" else "FAILURE"
        )
        // An error shows its message, or an empty text when it has none, as an error alert;
        // success reloads the list and the payment section.
        get<PaymentStatusUseCase>()(
            request,
            onError = { showAlert(it.message.orEmpty(), Type.ERROR) },
            onSuccess = { reload() }
        )
    }

    /** Clears the selection of the invoice list. */
    fun cleanSelectedInvoices() {
        listingFragment?.clearSelection()
    }

    private fun reload() {
        listingFragment?.reload()
        // Detaching and then attaching the payment section makes it tear down and rebuild its
        // view. Each commitNow finishes before the next starts, so the attach always follows the
        // detach.
        childFragmentManager.findFragmentById(ViewIds.paymentFragment)?.let {
            childFragmentManager.beginTransaction().detach(it).commitNow()
            childFragmentManager.beginTransaction().attach(it).commitNow()
        }
    }

    /**
     * Null once the view is gone, so every message call below then does nothing.
     */
    private fun messageView(): CustomMessageView? = view?.findViewById(ViewIds.alert_message)

    override fun showMessage(title: String, message: String, buttonText: String, iconRes: Int, iconColorRes: Int) {
        // Title and message are joined by a line break and always shown as INFO.
        messageView()?.showMessage("$title\n$message", Type.INFO)
    }

    override fun hideMessage() {
        messageView()?.hideMessage()
    }

    override fun showAlert(message: String, type: Type, dismissType: DismissType) {
        messageView()?.showMessage(message, type, dismissType)
    }

    override fun showDialog(title: String, message: String, type: Type, buttonResId: Int?, callback: () -> Unit) {
        messageView()?.showMessage("$title\n$message", type)
        // The callback runs when the message view itself is tapped.
        messageView()?.setOnClickListener { callback() }
    }

    override fun setScrollable(enabled: Boolean) {
        view?.findViewById<View>(ViewIds.invoiceFragment)?.isNestedScrollingEnabled = enabled
    }

    override fun setBlocking(enabled: Boolean) {
        // Blocking is the inverse of enabled: setBlocking(true) disables the invoice section's
        // view.
        view?.findViewById<View>(ViewIds.invoiceFragment)?.isEnabled = !enabled
    }

    override fun setRefreshing(isRefreshing: Boolean) = setProgressVisible(isRefreshing)

    /**
     * A retry reloads both the list and the payment section.
     */
    override fun onRetry() = reload()

    override fun onDismiss() = hideMessage()

    override fun setProgressVisible(visible: Boolean) {
        view?.findViewById<BeesLoading>(R.id.invoice_container_loading)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun setPageCount(pageCount: Int) {
        // The count is passed straight on to the host's onInvoicesSelected.
        viewModel.invoiceFeatureConfiguration.invoiceEventsListener.onInvoicesSelected(pageCount)
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        view?.findViewById<View>(ViewIds.paymentFragment)?.isEnabled = enabled
    }
}
