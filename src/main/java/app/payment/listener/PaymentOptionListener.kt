/*
 * Callbacks for choosing a payment option and for a payment button press, identified by its label.
 */
package app.payment.listener

import com.dranero.account.payment.domain.model.PaymentOptionItem

interface PaymentOptionListener {

    fun onPaymentOptionSelected(option: PaymentOptionItem)

    fun onPaymentButtonClicked(label: String)

}
