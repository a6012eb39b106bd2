package app.invoice.view

import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.domain.data.InvoiceUnpaid

interface InvoiceListView {
    fun showUnpaidInvoices(unpaidInvoices: List<InvoiceUnpaid>)
    fun showInvoices(invoices: List<Invoice>)
    fun hideInvoices()
    fun showEmptyState()
    fun hideEmptyState()
    fun hideProgress()
    fun showProgress()
    fun showInvoiceDetail(invoice: Invoice)
    /**
     * Paging inputs: countLimit items starting at startPosition for the account and country.
     */
    fun showPageLoaded(accountId: String, countryCode: String, countLimit: Int, startPosition: Int)
    fun showPaymentConfirmation(amount: String, orderId: String, urlString: String)
    /**
     * Success and failure take the same fields so one result layout can serve both.
     */
    fun showPaymentSuccess(amount: String, status: String, message: String)
    fun showPaymentFailure(amount: String, status: String, message: String)
    fun showShareOptions(message: String, title: String, url: String)
    fun navigateBack()
    /**
     * Paired with hideError; callers are expected to clear the error before showing fresh content.
     */
    fun showError(status: String, message: String)
    fun hideError()
    fun showDownloadSuccess()
    fun showDownloadError(status: String, message: String)
}
