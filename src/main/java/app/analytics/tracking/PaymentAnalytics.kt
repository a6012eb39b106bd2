/*
 * Implements the payment view contract only to send analytics about unpaid invoices. Most
 * overrides route through trackInvoiceEvent, which stamps invoice_id and the Unpaid Invoice List
 * location onto the map before tracking. Alert overrides first pass through trackAlert, which
 * names the Alert Displayed event. navigateToPayment, showLoading and showPaymentDialog call the
 * tracker directly and so carry no location. Dates are rendered in UTC, and no state is held
 * between calls.
 */
package app.analytics.tracking

import app.payment.view.PaymentView
import com.dranero.account.invoice.domain.data.InvoiceStatus
import com.dranero.account.payment.domain.model.Bank
import com.dranero.account.payment.domain.model.Payment
import com.dranero.android.sdk.analytics.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class PaymentAnalytics(
    private val tracker: AnalyticsTracker
) : PaymentView {

    override fun showInvoice(invoiceId: String, label: String) {
        trackInvoiceEvent("Button Clicked", invoiceId, hashMapOf<String, Any>("button_name" to "Pay", "label" to label))
    }

    override fun showAlert(invoiceId: String, description: String) {
        return trackAlert(invoiceId, "Invoice File Failed", "", description)
    }

    override fun showError(invoiceId: String) {
        return trackAlert(invoiceId, "Payment Failed - Customer Issue", "", "Payment for invoice could not be processed")
    }

    /**
     * Sends one event per payment, each with a fresh map, so no keys carry over between items. A
     * null due date becomes N/A. position uses indexOf, so a repeated equal entry reports its
     * first index.
     */
    override fun showPayments(invoices: MutableList<Payment>) {
        for (invoice in invoices) {
            val properties = hashMapOf<String, Any>("invoice_status" to InvoiceStatus.returnInvoiceStatus(invoice.status),
                "position" to invoices.indexOf(invoice))
            val dueDate = if (invoice.dueDate != null) formatDate(invoice.dueDate!!, invoice.locale) else "N/A"
            properties["due_date"] = dueDate
            val issueDate = formatDate(invoice.date, invoice.locale)
            properties["issue_date"] = issueDate
            trackInvoiceEvent(
                "Invoice List Viewed",
                invoice.invoiceId,
                properties
            )
        }
    }

    override fun showPaymentOption(bank: Bank, invoiceId: String) {
        return trackInvoiceEvent("Payment Institution Selected", invoiceId, hashMapOf<String, Any>("institution" to bank.name))
    }

    /**
     * Sent straight to the tracker, so this Payment Failed event has no location key.
     */
    override fun navigateToPayment(invoiceId: String) {
        tracker.track("Payment Failed", hashMapOf("invoice_id"  to invoiceId, "reason" to "The bank could not be reached at this time. Please try again later."))
    }

    override fun showPaymentStatus(invoiceId: String) {
        return trackAlert(invoiceId, "Payment Completed", "", "Payment for invoice is submitted and pending")
    }

    override fun showConfirmation(invoiceId: String, buttonLabel: String, url: String) {
        return trackInvoiceEvent("Button Clicked", invoiceId, hashMapOf<String, Any>("button_name" to "View Boleto", "button_label" to buttonLabel, "url" to url))
    }

    override fun navigateToBankSlip(invoiceId: String) {
        return trackAlert(invoiceId, "Payment Failed - Bank Issue", "", "The bank could not be reached at this time. Please try again later.")
    }

    override fun showLoading(invoiceId: String) {
        tracker.track("Payment Completed", hashMapOf("invoice_id" to invoiceId))
    }

    /**
     * Every alert event passes through here; each caller shown passes an empty title.
     */
    private fun trackAlert(invoiceId: String, alertName: String, title: String, description: String) {
        trackInvoiceEvent("Alert Displayed", invoiceId, hashMapOf<String, Any>(
            "Alert_name" to alertName,
            "Alert_title" to title,
            "description" to description))
    }

    /**
     * Mutates the caller's map: invoice_id and location are added last, so they overwrite any
     * same-named keys the caller set. For example, the Pay click map holding button_name and label
     * grows to four entries before tracking.
     */
    private fun trackInvoiceEvent(eventName: String, invoiceId: String, properties: HashMap<String, Any>) {
        properties += listOf(
            "invoice_id" to invoiceId,
            "location" to "Unpaid Invoice List"
        )
        tracker.track(eventName, properties)
    }

    /**
     * Uses the same UTC pattern as the invoice tracker, so dates from both carry the same shape.
     */
    private fun formatDate(date: Date, locale: Locale): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }
    override fun showToast(invoiceId: String) {
        return trackAlert(invoiceId, "Payment Failed - Customer Issue", "", "O pagamento da fatura n\u00e3o p\u00f4de ser processada.")
    }

    override fun showPaymentDialog(buttonName: String, screenName: String, url: String) {
        return tracker.track("Button Clicked", hashMapOf("button_name" to buttonName, "screen_name" to screenName, "url" to url))
    }
}
