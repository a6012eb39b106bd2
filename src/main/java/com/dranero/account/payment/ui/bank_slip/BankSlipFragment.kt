/*
 * Fragment of the bank-slip flow. Its adapter listener asks the view model to download an
 * invoice's slip into the app's private files directory. It observes the downloaded file and opens
 * it through a content provider whose authority is the package name plus .invoice_provider. It
 * also observes failures and shows an alert naming the invoice id; errors from the shared UI state
 * go to the container as alerts.
 */
package com.dranero.account.payment.ui.bank_slip

import android.os.Bundle
import android.view.View
import app.invoice.listeners.InvoiceMessageListener
import app.payment.listener.BankSlipListener
import com.dranero.account.payment.ui.base.BasePaymentFragment
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import com.dranero.android.sdk.commons.extensions.openFile
import com.dranero.android.sdk.customviews.CustomMessageView
import com.dranero.android.tapwiser.beesEcuador.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Unpaid invoices with a bank-slip button that downloads and opens the slip. */
class BankSlipFragment : BasePaymentFragment() {

    companion object {
        fun newInstance(containerListener: InvoiceMessageListener): BankSlipFragment =
            BankSlipFragment().apply { setContainerListener(containerListener) }
    }

    private val viewModel: BankSlipViewModel by viewModel()

    override fun getViewModel(): BasePaymentViewModel = viewModel

    override fun showErrorAlerts(exception: Exception) {
        containerListener?.showAlert(exception.message.orEmpty(), CustomMessageView.Companion.Type.ERROR)
    }

    override fun setupFlowTypSpecificBehaviors() {
        adapter.bankSlipListener = BankSlipListener { payment ->
            viewModel.downloadBankSlip(payment, requireContext().filesDir.absolutePath)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null values are ignored, so neither observer acts until the view model posts a file or
        // an invoice id.
        viewModel.bankSlip.observe(viewLifecycleOwner) { file ->
            file?.let { requireContext().openFile(it, requireContext().packageName + ".invoice_provider") }
        }
        viewModel.failure.observe(viewLifecycleOwner) { invoiceId ->
            invoiceId?.let {
                containerListener?.showAlert(getString(R.string.invoice_bank_slip_failure, it), CustomMessageView.Companion.Type.ERROR)
            }
        }
    }
}
