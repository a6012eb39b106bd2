/*
 * Turns dates into display and server strings by passing a pattern and a locale to the shared
 * formatDate helper.
 */
package app.invoice.format

import com.dranero.android.sdk.commons.extensions.formatDate
import java.util.Date
import java.util.Locale

fun Date.formatDateForDayFullMonthYear(pattern: String, locale: Locale): String {
    return formatDate(pattern, locale)
}

fun Date.formatDateForDayMonthYear(locale: Locale): String {
    return formatDate("dd MMM, yyyy", locale)
}

fun Date.formatToServerDateTimeMilliSecsDefaults(locale: Locale): String {
    // Relies on Z putting a four-character offset such as +0100 at the end, so length minus 2
    // falls between hours and minutes and gives +01:00.
    val format = StringBuffer(formatDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale))
    // Turns the zone offset +hhmm into +hh:mm
    return format.insert(format.length - 2, ":").toString()
}
