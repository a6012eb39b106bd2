/*
 * Fragment of the bank-payment flow over the shared unpaid-invoice list. It supplies its own view
 * model to the base class, sends error messages to the container and gives the list adapter an
 * option listener. When the view is created, it feeds the payment options loaded by the view model
 * into the adapter and starts loading them. Choosing an option updates the payment view and hands
 * the external payment built for it to the configured invoice events.
 */
package com.dranero.account.payment.ui.bank_payment

import android.os.Bundle
import android.view.View
import app.invoice.listeners.InvoiceMessageListener
import app.payment.listener.PaymentOptionListener
import com.dranero.account.payment.domain.model.Bank
import com.dranero.account.payment.domain.model.PaymentOptionItem
import com.dranero.account.payment.ui.base.BasePaymentFragment
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import com.dranero.android.sdk.customviews.CustomMessageView
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Unpaid invoices with a pay button that offers the banks and opens the chosen bank's page. */
class BankPaymentFragment : BasePaymentFragment() {

    companion object {
        fun newInstance(containerListener: InvoiceMessageListener): BankPaymentFragment =
            BankPaymentFragment().apply { setContainerListener(containerListener) }
    }

    private val viewModel: BankPaymentViewModel by viewModel()

    override fun getViewModel(): BasePaymentViewModel = viewModel

    override fun showErrorAlerts(exception: Exception) {
        containerListener?.showAlert(exception.message.orEmpty(), CustomMessageView.Companion.Type.ERROR)
    }

    override fun setupFlowTypSpecificBehaviors() {
        adapter.optionListener = object : PaymentOptionListener {
            override fun onPaymentOptionSelected(option: PaymentOptionItem) {
                viewModel.paymentView?.showPaymentOption(Bank(option.option.title), option.payment.invoiceId)
                viewModel.configuration.paymentInvoiceEvents.onExternalPaymentRequested(viewModel.externalPaymentOf(option))
            }

            override fun onPaymentButtonClicked(label: String) {
                viewModel.paymentView?.showInvoice(label, label)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, which creates the lateinit adapter; before that call the
        // adapter would not be set.
        viewModel.options.observe(viewLifecycleOwner) { adapter.invoices = it }
        viewModel.loadOptions()
    }
}
