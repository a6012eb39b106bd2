/*
 * Implements the invoice list view contract purely to emit analytics: each override sends events
 * to the injected tracker and draws nothing. The two list methods send one event per invoice, with
 * dates passed through the private UTC formatter. Detail, error, download and payment overrides
 * build a single event from their arguments. Several lifecycle overrides only forward a fixed
 * button label to the private sort, filter or details helpers. hideProgress and hideError record
 * screen views rather than track events.
 */
package app.analytics.tracking

import app.invoice.view.InvoiceListView
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.domain.data.InvoiceStatus
import com.dranero.account.invoice.domain.data.InvoiceUnpaid
import com.dranero.android.sdk.analytics.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class InvoiceAnalytics(
    private val tracker: AnalyticsTracker
) : InvoiceListView {

    override fun showPageLoaded(screenName: String, bankName: String, openInvoicesQuantity: Int, closeInvoicesQuantity: Int) {
        tracker.track("Pay All Invoices", hashMapOf("screen_name" to screenName, "bank_name" to bankName,
            "open_invoices_quantity" to openInvoicesQuantity, "close_invoices_quantity" to closeInvoicesQuantity))
    }

    override fun showPaymentConfirmation(screenName: String, failureReason: String, bankName: String) {
        tracker.track("Bank Webview Request Failed", hashMapOf("failure_reason" to failureReason, "bank_name" to bankName, "screen_name" to screenName))
    }

    /**
     * Sends one Invoice List Viewed event per invoice, writing every key on each pass; an empty
     * list sends nothing. position comes from indexOf, so an invoice equal to an earlier one
     * reports that earlier index.
     */
    override fun showInvoices(invoices: List<Invoice>) {
        val properties = HashMap<String, Any>()
        for (invoice in invoices) {
            properties["invoice_id"] = invoice.invoiceId
            properties["invoice_status"] = InvoiceStatus.returnInvoiceStatus(invoice.status)
            properties["position"] = invoices.indexOf(invoice)
            properties["location"] = "Invoice List"
            // A missing due date is sent as the literal N/A, while issue_date always has a value
            // because date is passed to a non-null parameter.
            val dueDateFormatted = invoice.dueDate?.let { propertyValue -> formatDate(propertyValue, invoice.locale) } ?: "N/A"
            properties["due_date"] = dueDateFormatted
            val issueDateFormatted = formatDate(invoice.date, invoice.locale)
            properties["issue_date"] = issueDateFormatted
            tracker.track("Invoice List Viewed", properties)
        }
    }

    /**
     * Same per-item event and keys as showInvoices, applied to the unpaid list.
     */
    override fun showUnpaidInvoices(invoiceUnpaid: MutableList<InvoiceUnpaid>) {
        val properties = HashMap<String, Any>()
        for (invoice in invoiceUnpaid) {
            properties["invoice_id"] = invoice.invoiceId
            properties["invoice_status"] = InvoiceStatus.returnInvoiceStatus(invoice.status)
            properties["position"] = invoiceUnpaid.indexOf(invoice)
            properties["location"] = "Invoice List"
            val dueDateFormatted = invoice.dueDate?.let { propertyValue -> formatDate(propertyValue, invoice.locale) } ?: "N/A"
            properties["due_date"] = dueDateFormatted
            val issueDateFormatted = formatDate(invoice.date, invoice.locale)
            properties["issue_date"] = issueDateFormatted
            tracker.track("Invoice List Viewed", properties)
        }
    }

    /**
     * A null invoice still sends the event, with every property as an empty string. A missing due
     * date also becomes an empty string here, not N/A as in the list events.
     */
    override fun showInvoiceDetail(invoice: Invoice?) {
        val invoiceId = invoice?.invoiceId?: ""
        val dueDate = invoice?.let { ii->
            invoice.dueDate?.let { formatDate(it, ii.locale) }
        } ?: ""
        val orderDate = invoice?.let { ii->
            invoice.orderDate?.let { formatDate(invoice.date, ii.locale) }
        }?: ""
        // status is sent as held, without the returnInvoiceStatus mapping the list events apply.
        val invoiceStatus = invoice?.status ?: ""
        tracker.track("Invoice Details Viewed", hashMapOf("invoice_id" to invoiceId,
            "due_date" to dueDate, "issue_date" to orderDate, "invoice_status" to invoiceStatus))
    }

    /**
     * Renders the instant in UTC with a literal trailing Z, so output does not depend on the
     * device time zone. A new formatter per call means no formatter state is shared between calls.
     */
    private fun formatDate(orderDate: Date, locale: Locale): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(orderDate)
    }

    /**
     * Records the sort-by-id click under the my-account/invoices event.
     */
    override fun showEmptyState() {
        trackInvoiceSort("sort-by-id")
    }
    override fun hideEmptyState() {
        trackInvoiceFilter("by-start-date")
    }
    override fun showProgress() {
        trackInvoiceFilter("by-end-date")
    }
    override fun hideProgress() {
        return tracker.screen(screenName = "Invoice Detail", properties = hashMapOf<String, Any>())
    }
    /**
     * Alert_title is always empty for this alert.
     */
    override fun showError(invoiceId: String, description: String) {
        tracker.track("Alert Displayed", hashMapOf("invoice_id" to invoiceId, "Alert_name" to "Invoice File Failed" ,"Alert_title" to "", "description" to description, "location" to "Invoice List"))
    }
    override fun hideError() {
        return tracker.screen(screenName = "Invoice List Viewed", properties = hashMapOf("section" to "Invoices", "Area" to "My Account", "Area" to "My Account"))
    }
    /**
     * trackInvoiceSort and trackInvoiceFilter send the same event name and key; only the btn_click
     * value passed in differs.
     */
    private fun trackInvoiceSort(propertyValue: String) {
        tracker.track("my-account/invoices", hashMapOf("btn_click" to propertyValue))
    }
    private fun trackInvoiceFilter(propertyValue: String) {
        tracker.track("my-account/invoices", hashMapOf("btn_click" to propertyValue))
    }
    private fun trackDetailsButtonClicked(propertyValue: String) {
        tracker.track("my-account/invoices/details/page", hashMapOf("btn_click" to propertyValue))
    }

    override fun showDownloadError(screenName: String, invoiceId: String) {
        tracker.track("export_invoice_clicked", hashMapOf("screen_name" to screenName, "invoice_id" to invoiceId))
    }

    /**
     * Records the export-invoice click under the details page event.
     */
    override fun showDownloadSuccess() {
        trackDetailsButtonClicked("export-invoice")
    }

    override fun showPaymentFailure(invoiceId: String, buttonLabel: String, url: String) {
        tracker.track("Button Clicked", hashMapOf("invoice_id" to invoiceId, "button_name" to "View Boleto", "button_label" to buttonLabel, "url" to url, "location" to "Invoice List"))
    }

    override fun showShareOptions(alertName: String, screenName: String, referrer: String) {
        tracker.track("alert_displayed", hashMapOf("alert_name" to alertName, "screen_name" to screenName,"referrer" to referrer))
    }

    override fun showPaymentSuccess(buttonName: String, screenName: String, url: String) {
       tracker.track("Button Clicked", hashMapOf("button_name" to buttonName, "screen_name" to screenName, "url" to url))
    }

    override fun navigateBack() {
        trackInvoiceSort("sort-by-date")
    }
    override fun hideInvoices() {
        trackInvoiceSort("sort-by-total-cost")
    }
}
