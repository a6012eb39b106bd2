/*
 * Declares analytics hooks for named events per account, for payments with value and method, and
 * for error messages.
 */
package app.pix.analytics

interface PaymentTracker {
    fun trackEvent(eventName: String, accountId: Int)

    fun trackPayment(accountEid: String, value: String, payBy: String, eventName: String)

    fun trackError(message: String)
}
