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
    /** Only has implementation to be overridden if the caller requires something onRetry of the view */
    fun onRetry()
    fun onInvoiceTargetClicked(invoiceTargetUri: InvoiceTargetUri)
    fun onPaymentClicked()
    fun onInvoiceClicked(item: Invoice)
    /**
     * This receives the page number that paging reports.
     */
    fun onPageChanged(page: Int)
}
