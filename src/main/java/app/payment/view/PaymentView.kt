/*
 * Declares what a payment screen must show or navigate to: alerts, errors, payment lists, options,
 * status, confirmations and dialogs. Most calls are keyed by an invoiceId string.
 */
package app.payment.view

import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.domain.model.Bank

interface PaymentView {
    fun showInvoice(invoiceId: String, label: String)
    fun showAlert(message: String, buttonMessage: String)
    fun showError(invoiceId: String)
    /**
     * Takes a MutableList, so an implementation can change the list it is given.
     */
    fun showPayments(payments: MutableList<Payment>)
    fun showPaymentOption(bank: Bank, invoiceId: String)
    fun navigateToPayment(invoiceId: String)
    fun showPaymentStatus(invoiceId: String)
    fun showConfirmation(message: String, alertButtonDescription: String, file: String)
    fun navigateToBankSlip(invoiceId: String)
    fun showLoading(invoiceId: String)
    fun showToast(invoiceId: String)
    fun showPaymentDialog(buttonName: String, screenName: String, url: String)
}
