package app.invoice.listeners

import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.domain.data.InvoiceTargetUri

/**
 * Invoice list events passed to the host; AccountModule forwards each one to its invoice selection
 * events.
 */
interface InvoiceListListener {
    /** If there is any Toolbar or Activity with implementation set a behaviour to return to the caller */
    fun onBack()
    fun onTargetUriLoaded(invoiceTargetUri: InvoiceTargetUri)
    fun onPaymentRequested()
    fun onInvoiceClicked(item: Invoice)
    fun onInvoicesSelected(selectedCount: Int)
    fun onUpdateEmailRequested()
}
