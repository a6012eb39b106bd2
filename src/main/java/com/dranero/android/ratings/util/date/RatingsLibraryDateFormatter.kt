/*
 * Internal contract for the ratings date text: a locale-formatted date, a day's ordinal suffix and
 * a styled span.
 */
package com.dranero.android.ratings.util.date

import android.text.SpannableString
import java.util.Date
import java.util.Locale

internal interface RatingsLibraryDateFormatter {
    fun getFormattedDate(date: Date?, locale: Locale): String?
    fun getOrdinalIndicatorSuffix(dayOfMonth: Int): String
    fun getStyledDate(stringToFormat: String): SpannableString
}
