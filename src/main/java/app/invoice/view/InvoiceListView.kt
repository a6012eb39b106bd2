/*
 * Defines the calls that drive the invoice list screen. Paired show and hide calls toggle
 * invoices, the empty state, progress and errors. Other calls open an invoice's detail or go back.
 * The rest report page loads, payment outcomes, sharing and downloads, each with screen, section
 * or content names.
 */
package app.invoice.view

import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.domain.data.InvoiceUnpaid

interface InvoiceListView {
    /**
     * Takes a mutable list, so an implementation may change the list it receives.
     */
    fun showUnpaidInvoices(unpaidInvoices: MutableList<InvoiceUnpaid>)
    fun showInvoices(invoices: List<Invoice>)
    fun hideInvoices()
    fun showEmptyState()
    fun hideEmptyState()
    fun hideProgress()
    fun showProgress()
    /**
     * Accepts null, so implementations must cope with having no invoice to show.
     */
    fun showInvoiceDetail(invoice: Invoice?)
    /**
     * The invoice page was shown, with how many open and closed invoices it holds.
     */
    fun showPageLoaded(section: String, contentName: String, open: Int, close: Int)
    fun showPaymentConfirmation(section: String, status: String, contentName: String)
    fun showPaymentSuccess(buttonName: String, screenName: String, url: String)
    fun showPaymentFailure(invoiceId: String, buttonLabel: String, url: String)
    fun showShareOptions(alertName: String, screenName: String, referrer: String)
    fun navigateBack()
    /**
     * The error is tied to an invoice id together with a text description.
     */
    fun showError(invoiceId: String, description: String)
    fun hideError()
    fun showDownloadSuccess()
    fun showDownloadError(screenName: String, invoiceId: String)
}
