/*
 * Maps payment method codes to localized labels and parses month/year strings into Dates.
 */
package app.util

import android.content.Context
import app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * CREDIT, CASH and BANK_SLIP map to string resources; any other code is returned as it is.
 */
fun String.getLocalizedPaymentMethod(context: Context) =
    when (this) {
        "CREDIT" -> context.getString(R.string.account_credit_term_credit)
        "CASH" -> context.getString(R.string.account_credit_term_cash)
        "BANK_SLIP" -> context.getString(R.string.account_credit_term_bank_slip)
        else -> this
    }

/**
 * Blank input yields null; non-blank text that does not match the pattern makes
 * SimpleDateFormat.parse throw ParseException.
 */
fun String.parse(format: String = "MM/yyyy", locale: Locale = Locale.getDefault()): Date? {
    return if (isNotBlank()) {
        val formatter = SimpleDateFormat(format, locale)
        formatter.parse(this)
    } else {
        null
    }
}
