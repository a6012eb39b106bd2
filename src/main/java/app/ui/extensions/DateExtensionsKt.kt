/*
 * Formats a millisecond timestamp with a date pattern. It returns an empty string for zero or
 * negative timestamps and for unusable patterns.
 */
package app.ui.extensions

import java.util.Calendar

fun Long.formatTimestamp(dateFormat: String): String {
    val timestampLong = this
    if (timestampLong <= 0L) return ""

    val cal = Calendar.getInstance().apply {
        timeInMillis = timestampLong
    }
    return runCatching {
        dateFormat.toDateFormat()?.format(cal.time) ?: ""
    }.getOrElse { "" }
}
