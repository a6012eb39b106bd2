/*
 * Formats and checks a Payment using its own locale.
 */
package app.payment.format

import app.invoice.format.formatCurrency
import app.invoice.format.formatDateForDayFullMonthYear
import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.domain.model.PaymentStatusEnum

fun Payment.dateFormatted(pattern: String): String {
    return date.formatDateForDayFullMonthYear(pattern, locale)
}

fun Payment.dueDateFormatted(pattern: String): String {
    // Shows "-" when there is no due date.
    return dueDate?.formatDateForDayFullMonthYear(pattern, locale) ?: "-"
}

/**
 * Matches the status case-insensitively against every string listed for OPEN, so "open" and "OPEN"
 * both count.
 */
fun Payment.isOpen(): Boolean {
    return PaymentStatusEnum.OPEN.values.any {
        it.equals(status, ignoreCase = true)
    }
}

fun Payment.totalFormatted(): String {
    return locale.formatCurrency(total)
}

/**
 * Changes the Payment in place to the first string listed for PENDING.
 */
fun Payment.updateStatusToProcessing() {
    status = PaymentStatusEnum.PENDING.values[0]
}
