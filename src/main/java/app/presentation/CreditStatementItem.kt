/*
 * Builds display rows for credit statements, one row per response and in the same order. Dates are
 * parsed with the default MM/yyyy pattern and shown as the month name and year. Balances become
 * currency strings for the locale.
 */
package app.presentation

import androidx.databinding.ObservableField
import app.model.credit.CreditStatementResponse
import app.util.formatCurrency
import app.util.formatDateForMonthYear
import app.util.parse
import java.util.Locale

class CreditStatementItem(
    date: String?,
    val balance: String?,
    val url: String
) {
    /**
     * The date is wrapped in an ObservableField so bound views update if it is set later; it
     * starts as the formatted date or null.
     */
    val date = ObservableField<String>(date)

    companion object {
        fun fromCreditStatements(
            creditStatementResponseList: List<CreditStatementResponse>,
            locale: Locale
        ) = mutableListOf<CreditStatementItem>().apply {
            creditStatementResponseList.forEach {
                // A null date or balance stays null in the row, while a missing url becomes an
                // empty string.
                add(
                    CreditStatementItem(
                        date = it.date?.parse(locale = locale)?.formatDateForMonthYear(locale),
                        balance = it.balance?.let { balance -> locale.formatCurrency(balance) },
                        url = it.url ?: ""
                    )
                )
            }
        }
    }
}
