package com.dranero.android.sdk.commons.extensions

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Now, in the default time zone and locale. */
fun today(): Calendar = Calendar.getInstance()

fun Calendar.copy(): Calendar = clone() as Calendar

fun Calendar.addDays(days: Int) = add(Calendar.DAY_OF_MONTH, days)

fun Calendar.addMonths(months: Int) = add(Calendar.MONTH, months)

/** Sets the time of day to midnight. */
fun Calendar.clearTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

@JvmName("clearTimeOf")
fun clearTime(calendar: Calendar) = calendar.clearTime()

fun Calendar.moveToFirstDayOfMonth() = set(Calendar.DAY_OF_MONTH, 1)

val Calendar.daysInMonth: Int
    get() = getActualMaximum(Calendar.DAY_OF_MONTH)

val Calendar.daysPerWeek: Int
    get() = getActualMaximum(Calendar.DAY_OF_WEEK)

/** How many days the first of this month lies after the first day of the week (0 to 6). */
val Calendar.weekdayOfFirstDay: Int
    get() = copy().run {
        moveToFirstDayOfMonth()
        (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + daysPerWeek) % daysPerWeek
    }

fun Calendar.monthName(locale: Locale): String =
    getDisplayName(Calendar.MONTH, Calendar.LONG, locale) ?: ""

fun Calendar.shortDisplayName(field: Int, locale: Locale): String =
    getDisplayName(field, Calendar.SHORT, locale) ?: ""

/** [date] with its time of day cleared (the receiver is not used). */
fun Date.clearTimeOfDate(date: Date): Date =
    Calendar.getInstance().apply {
        time = date
        clearTime()
    }.time

fun Date.isAfter(other: Date): Boolean = after(other)

fun Date.formatDate(format: String, locale: Locale): String = SimpleDateFormat(format, locale).format(this)

fun Date.formatDateWithDefaultLocale(format: String): String = formatDate(format, Locale.getDefault())

/** Day or month names with their first letter in upper case, as [locale] writes it. */
fun Array<String>.formatForLocale(locale: Locale): Array<String> =
    map { name -> name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() } }
        .toTypedArray()
