/*
 * Payment fragment for unpaid invoices that hands its injected InvoicePaymentViewModel to
 * BasePaymentFragment through getViewModel; newInstance attaches the container listener before the
 * fragment is returned.
 */
package com.dranero.account.invoice.ui.invoiceUnpaidList

import app.invoice.listeners.InvoiceMessageListener
import com.dranero.account.payment.ui.base.BasePaymentFragment
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import org.koin.android.ext.android.inject

class InvoiceUnpaidFragment : BasePaymentFragment() {

    companion object {
        fun newInstance(containerListener: InvoiceMessageListener): InvoiceUnpaidFragment {
            val fragment = InvoiceUnpaidFragment()
            fragment.setContainerListener(containerListener)
            return fragment
        }
    }

    /**
     * Resolved lazily by Koin on first access, not at construction.
     */
    private val viewModel: InvoicePaymentViewModel by inject()
    override fun getViewModel(): BasePaymentViewModel {
        return viewModel
    }
    override fun showErrorAlerts(exception: Exception) {
    }

    override fun setupFlowTypSpecificBehaviors() {
        // Not used
    }
}
