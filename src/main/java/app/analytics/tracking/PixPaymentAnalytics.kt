/*
 * Reports Pix payment screen activity. Each override copies its arguments into a new property map
 * and sends it to the injected tracker under one fixed event name. Values are forwarded as given,
 * with no formatting, and need no null checks because every parameter is non-null.
 */
package app.analytics.tracking

import app.pix.analytics.PaymentTracker
import com.dranero.android.sdk.analytics.AnalyticsTracker
import java.util.HashMap

class PixPaymentAnalytics(
    private val tracker: AnalyticsTracker
) : PaymentTracker {

    override fun trackPayment(invoiceId: String, invoiceTotal: String, currency: String, dueDate: String) {
        val properties = HashMap<String, Any>().apply {
            put("invoice_id", invoiceId)
            put("invoice_total", invoiceTotal)
            put("currency", currency)
            put("due_date", dueDate)
        }
        tracker.track("PIX Payment Viewed", properties)
    }

    override fun trackEvent(paymentOption: String, position: Int) {
        val properties = HashMap<String, Any>().apply {
            put("payment_option", paymentOption)
            put("position", position)
        }
        tracker.track("Invoice Payment Method Viewed", properties)
    }

    /**
     * Sends a Copy Pix Code button click whose url is always empty.
     */
    override fun trackError(buttonLabel: String) {
        val properties = HashMap<String, Any>().apply {
            put("button_name", "Copy Pix Code")
            put("button_label", buttonLabel)
            put("location", "PIX Payment Screen")
            put("url", "")
        }
        tracker.track("Button Clicked", properties)
    }
}
