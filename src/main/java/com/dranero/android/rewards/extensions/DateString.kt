/*
 * Helpers for formatting numbers and ISO 8601 timestamps. fromISO8601 parses UTC strings, with or
 * without milliseconds, for the date helpers. Those helpers turn an unparseable string into 0 or
 * an empty string.
 */
package com.dranero.android.rewards.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.sdk.commons.extensions.formatNumber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import timber.log.Timber

fun Int?.withSmallLabel(label: String): SpannedString {
    // A null receiver shows as 0, formatted for the configured locale.
    val text = (this ?: 0).formatNumber(locale = RewardsProvider.getConfiguration().getLocale())
    return SpannableStringBuilder().apply {
        append(text)
        append(" ")
        append(label)
        // The span runs from the end of the number to the end of the text, so the space and label
        // are drawn at 40 percent size.
        setSpan(
                RelativeSizeSpan(0.4f),
                text.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }.let {
        SpannedString(it)
    }
}

fun String.fromISO8601(): Date? {
    val utc = TimeZone.getTimeZone("UTC")
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).run {
            timeZone = utc
            parse(this@fromISO8601)
        }
    } catch (_: ParseException) {
        // Fallback for timestamps that have whole seconds only.
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).run {
                timeZone = utc
                parse(this@fromISO8601)
            }
        } catch (_: ParseException) {
            Timber.w("unexpected date format: $this")
            null
        }
    }
}

fun String.remainingDays(calendar: Calendar = GregorianCalendar.getInstance(), dateTimeZone: DateTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault())): Int = this
        .fromISO8601()
        ?.let {
            // Both ends become calendar dates in dateTimeZone, so times of day are ignored; past
            // dates give negative days, which become 0.
            Days.daysBetween(
                    LocalDate(calendar, dateTimeZone),
                    LocalDate(it, dateTimeZone)
            ).days
        }
        ?.takeIf { it >= 0 }
        ?: 0

fun String.toDateFormat(format: String): String =
        fromISO8601()?.let {
            try {
                // An invalid pattern throws IllegalArgumentException here and yields an empty
                // string.
                SimpleDateFormat(format, Configuration.getInstance().getLocale()).format(it)
            } catch (_: IllegalArgumentException) {
                ""
            }

        }.orEmpty()

fun String.toDayOfMonthWithYearFormat(dateFormat: String) =
        fromISO8601()?.run {
            // Only an unparseable date falls back to an empty string.
            SimpleDateFormat(dateFormat, Configuration.getInstance().getLocale()).format(this)
        }.orEmpty()
