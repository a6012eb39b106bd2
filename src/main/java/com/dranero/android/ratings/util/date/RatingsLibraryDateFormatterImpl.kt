package com.dranero.android.ratings.util.date

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.dranero.android.ratings.R
import com.dranero.android.ratings.extensions.datePattern
import com.dranero.android.ratings.extensions.isEnglish
import com.dranero.android.ratings.util.annotation.Generated
import com.dranero.android.sdk.commons.extensions.formatForLocale
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal open class RatingsLibraryDateFormatterImpl(val context: Context) :
    RatingsLibraryDateFormatter {

    override fun getFormattedDate(date: Date?, locale: Locale): String? {
        if (date == null) return null
        val calendar = date?.let {
            Calendar.getInstance().apply {
                time = it
            }
        }
        val simpleDateFormat = SimpleDateFormat(locale.datePattern, locale)
        val simpleDateFormatSymbols = DateFormatSymbols.getInstance(locale).apply {
            weekdays = weekdays.formatForLocale(locale)
            months = months.formatForLocale(locale)
        }
        simpleDateFormat.dateFormatSymbols = simpleDateFormatSymbols

        return date?.let {
            if (locale.isEnglish())
                "${
                    simpleDateFormat.format(it)
                }${
                    calendar?.get(Calendar.DAY_OF_MONTH)?.let { day -> getOrdinalIndicatorSuffix(day) }
                }"
            else simpleDateFormat.format(it)
        }
    }

    override fun getOrdinalIndicatorSuffix(dayOfMonth: Int): String {
        return when (dayOfMonth) {
            1, 21, 31 -> context.getString(R.string.ratings_library_first_symbol)
            2, 22 -> context.getString(R.string.ratings_library_second_symbol)
            3, 23 -> context.getString(R.string.ratings_library_third_symbol)
            else -> context.getString(R.string.ratings_library_default_symbol)
        }
    }

    @Generated
    override fun getStyledDate(stringToFormat: String): SpannableString {
        val spannableString = SpannableString(stringToFormat)

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            stringToFormat.indexOf(" ") + 1,
            stringToFormat.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
