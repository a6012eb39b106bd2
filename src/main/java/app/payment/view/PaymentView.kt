package app.payment.view

import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.domain.model.PaymentOption

/**
 * Screen contract a payment presenter drives; each method is one UI effect such as a dialog, a
 * list, a URL or a clipboard copy.
 */
interface PaymentView {

    fun showMessage(title: String, message: String)

    fun showError(message: String)

    fun showConfirmationDialog(title: String, message: String, buttonLabel: String)

    fun showInfoDialog(title: String, message: String, buttonLabel: String)

    fun showLoadingMessage(message: String)

    fun openUrl(url: String)

    fun copyToClipboard(text: String)

    fun showPaymentOption(option: PaymentOption, label: String)

    fun showEmptyState(message: String)

    fun showPayments(payments: List<Payment>)

    fun openBankSlip(url: String)

    /**
     * The Pix code is shown together with its expiration text.
     */
    fun showPixCode(code: String, expiration: String)
}
