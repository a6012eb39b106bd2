/*
 * The account name, the account id and each invoice id are HTML-escaped before they go into the
 * markup; the formatted date and amount are inserted as the formatters return them.
 */
package app.invoice.pdf

import android.content.Context
import android.text.TextUtils
import app.invoice.format.formatCurrency
import app.invoice.format.formatDateForDayMonthYear
import com.dranero.account.invoice.domain.data.Invoice
import java.util.Locale

/**
 * The HTML of the exported invoices: the account, then one table row per invoice.
 */
class InvoiceHtmlBuilder(
    private val context: Context,
    private val locale: Locale,
    private val invoices: List<Invoice>,
    private val accountId: String,
    private val accountName: String
) {
    fun build(): String = buildString {
        append("<html><body><h1>").append(TextUtils.htmlEncode(accountName)).append("</h1>")
        append("<p>").append(TextUtils.htmlEncode(accountId)).append("</p><table>")
        // An empty invoice list still yields a complete document with an empty table.
        invoices.forEach {
            append("<tr><td>").append(TextUtils.htmlEncode(it.invoiceId)).append("</td><td>")
                .append(it.date.formatDateForDayMonthYear(locale)).append("</td><td>")
                .append(locale.formatCurrency(it.total)).append("</td></tr>")
        }
        append("</table></body></html>")
    }
}
