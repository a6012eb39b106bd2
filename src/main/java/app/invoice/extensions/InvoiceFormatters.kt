/*
 * Extension functions that prepare an InvoiceUnpaid for display. Dates and totals are formatted
 * with the invoice's own locale, and the open check looks at its status.
 */
package app.invoice.extensions

import android.content.Context
import app.invoice.format.formatCurrency
import app.invoice.format.formatDateForDayFullMonthYear
import app.resource.ids.StringIds
import com.dranero.account.invoice.domain.data.InvoiceUnpaid
import com.dranero.account.invoice.domain.data.StatusEnum

fun InvoiceUnpaid.formatInvoiceDate(pattern: String) = this.createdDate.formatDateForDayFullMonthYear(
    pattern = pattern,
    locale = this.locale
)

fun InvoiceUnpaid.formatDueDate(context: Context, pattern: String): String {
    val undefinedText = context.getString(StringIds.invoice_unpaid_list_item_due_date_empty)

    // A null dueDate falls back to the localized placeholder. That placeholder string is fetched
    // even when a due date exists.
    return this.dueDate?.formatDateForDayFullMonthYear(pattern = pattern, locale = this.locale) ?: undefinedText
}

/**
 * The check is case-insensitive and succeeds when the status equals any value in
 * StatusEnum.OPEN.values.
 */
fun InvoiceUnpaid.isOpen() = StatusEnum.OPEN.values.any { it.equals(this.status, true) }

fun InvoiceUnpaid.formatTotal() = this.locale.formatCurrency(this.total)
