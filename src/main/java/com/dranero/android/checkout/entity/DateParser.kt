/*
 * Turns date strings into Calendar values using a fixed date-time pattern, a date-only pattern or
 * a caller-given format; each starts from today() and takes the parsed time only when a date comes
 * back.
 */
package com.dranero.android.checkout.entity

import app.ui.extensions.toDateFormat
import com.dranero.android.sdk.commons.extensions.today
import java.text.ParseException
import java.util.Calendar

fun parseDateTime(dateInString: String): Calendar {
    val cal = today()
    val sdf = "yyyy-MM-dd HH:mm:ss".toDateFormat()
    val date = sdf?.parse(dateInString)
    if (date != null) {
        cal.time = date
    }
    return cal
}

/**
 * Declares ParseException so that Java callers must handle it.
 */
@Throws(ParseException::class)
fun parseWithFormat(format: String, dateInString: String): Calendar {
    val cal = today()
    val sdf = format.toDateFormat()
    val date = sdf?.parse(dateInString)
    if (date != null) {
        cal.time = date
    }
    return cal
}

fun parseDateOnly(dateInString: String): Calendar {
    val cal = today()
    val sdf = "yyyy-MM-dd".toDateFormat()
    val date = sdf?.parse(dateInString)
    if (date != null) {
        cal.time = date
    }
    return cal
}
