/*
 * Callback invoked with the Payment whose bank slip was pressed.
 */
package app.payment.listener

import com.dranero.account.payment.domain.model.Payment

fun interface BankSlipListener {

    fun onBankSlipPressed(payment: Payment)
}
