/*
 * Single-method callback that delivers the result of an external payment.
 */
package app.payment.listener

import com.dranero.account.payment.data.remote.model.ExternalPaymentResult

fun interface PaymentResultListener {

    fun onPaymentResult(referenceId: ExternalPaymentResult)

}
