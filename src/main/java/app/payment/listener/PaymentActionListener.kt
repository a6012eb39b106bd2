/*
 * Callbacks for payment actions: closing, starting an external payment, selecting a payment,
 * receiving a generated Pix, and opening a payment's details.
 */
package app.payment.listener

import app.pix.domain.model.Pix
import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters
import com.dranero.account.payment.domain.model.Payment

interface PaymentActionListener {

    fun onCloseClicked()

    fun onExternalPaymentRequested(parameters: ExternalPaymentParameters)

    fun onPaymentClicked(payment: Payment)

    fun onPixGenerated(pix: Pix)

    fun onPaymentDetailsClicked(payment: Payment)
}
