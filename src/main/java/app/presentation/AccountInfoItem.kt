/*
 * Turns account balances into strings ready for display. Both factories end in
 * fromAccountBalances, which formats the total, available, overdue and minimum amounts as currency
 * for the given locale. When there are no balances or an amount is missing, it uses a formatted
 * zero instead. The payment method code is stored unchanged and is only localized when
 * getPaymentMethodName is called with a Context.
 */
package app.presentation

import android.content.Context
import app.model.salesrep.AccountBalances
import app.model.salesrep.AccountServiceResponse
import app.util.formatCurrency
import app.util.getLocalizedPaymentMethod
import java.util.Locale

class AccountInfoItem(
    val total: String?,
    val available: String?,
    val overdue: String?,
    val minimum: String?,
    val paymentMethod: String?
) {
    companion object {
        /**
         * Formats the balances nested in the response; the caller passes the payment method
         * separately.
         */
        fun fromAccountServiceResponse(
            accountServiceResponse: AccountServiceResponse,
            locale: Locale,
            paymentMethod: String?
        ) = fromAccountBalances(accountServiceResponse.balances, locale, paymentMethod)

        fun fromAccountBalances(
            balances: AccountBalances?,
            locale: Locale,
            paymentMethod: String?
        ) = AccountInfoItem(
            total = balances?.total?.toDouble()?.let {
                // If the balances or this amount are null, the safe-call chain gives null and the
                // elvis falls back to formatZero, so every amount ends up as a currency string
                // rather than null.
                locale.formatCurrency(it)
            } ?: formatZero(locale),
            available = balances?.available?.toDouble()?.let {
                locale.formatCurrency(it)
            } ?: formatZero(locale),
            overdue = balances?.overdue?.toDouble()?.let {
                locale.formatCurrency(it)
            } ?: formatZero(locale),
            minimum = balances?.minimum?.toDouble()?.let {
                locale.formatCurrency(it)
            } ?: formatZero(locale),
            paymentMethod = paymentMethod
        )

        private fun formatZero(locale: Locale) = locale.formatCurrency(0.0)
    }

    /**
     * Returns null when no payment method was given; codes without a localized label come back
     * unchanged.
     */
    fun getPaymentMethodName(context: Context) = paymentMethod?.getLocalizedPaymentMethod(context)
}
