/*
 * Derives a date picker's dates, labels and row counts from one base calendar plus styled
 * settings, reading that calendar through getCalendarCopy(). CalendarMonthAdapter asks for
 * rowsPerMonth and getMonthStart per row, and WeekdayAdapter asks for getWeekdayLabel.
 * monthCalendar switches between a month layout and a rolling 28-day one.
 */
package com.dranero.android.sdk.customviews.calendar.datepicker

import android.content.res.TypedArray
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.sdk.commons.extensions.addDays
import com.dranero.android.sdk.commons.extensions.addMonths
import com.dranero.android.sdk.commons.extensions.copy
import com.dranero.android.sdk.commons.extensions.daysInMonth
import com.dranero.android.sdk.commons.extensions.daysPerWeek
import com.dranero.android.sdk.commons.extensions.moveToFirstDayOfMonth
import com.dranero.android.sdk.commons.extensions.monthName
import com.dranero.android.sdk.commons.extensions.shortDisplayName
import com.dranero.android.sdk.commons.extensions.today
import com.dranero.android.sdk.commons.extensions.weekdayOfFirstDay
import com.dranero.android.sdk.commons.extensions.boolOrFalse
import com.dranero.android.sdk.commons.extensions.boolOrTrue
import com.dranero.android.sdk.commons.extensions.intOr0
import com.dranero.android.sdk.customviews.R
import java.util.Calendar
import java.util.Locale

data class CalendarCustomizer(private var calendar: Calendar = today(), private val firstDay: Int, private val monthsAhead: Int, val selectionStyle: SelectionStyle, private val selectTodayAtStart: Boolean, val showLabel: Boolean, val monthCalendar: Boolean, val displayDateHeader: Boolean, val colorScheme: ColorScheme) {
    /**
     * calendarStyle defaults to 1, which makes monthCalendar true; selectionMode must be a valid
     * SelectionStyle ordinal.
     */
    constructor(arr: TypedArray): this(
                today(),
                arr.getInt(R.styleable.CustomCalendar_firstDayOfWeek, today().firstDayOfWeek),
                arr.intOr0(R.styleable.CustomCalendar_months),
                SelectionStyle.values()[arr.intOr0(R.styleable.CustomCalendar_selectionMode)],
                arr.boolOrFalse(R.styleable.CustomCalendar_selectTodayAtStart),
                arr.boolOrTrue(R.styleable.CustomCalendar_showLabel),
                arr.getInt(R.styleable.CustomCalendar_calendarStyle, 1) == 1,
                arr.boolOrFalse(R.styleable.CustomCalendar_displayDateHeader),
                ColorScheme(arr)) {
        // Only this constructor aligns month layouts to the first of the month.
        if (monthCalendar) calendar.moveToFirstDayOfMonth()
    }

    fun getCalendarCopy() = calendar.copy()

    private val locale get() = Locale.getDefault()

    /**
     * Reads one name from cal and a second after addDays(28); unless they match or the layout is
     * monthly, it returns a range such as "March - April".
     */
    fun getMonthTitle(cal: Calendar = getCalendarCopy()) = cal.monthName(locale).capitalizeFirst().let { firstMonth ->
        cal.addDays(28)
        cal.monthName(locale).capitalizeFirst().let { secondMonth ->
            firstMonth.takeIf { monthCalendar || firstMonth == secondMonth } ?: "$firstMonth - $secondMonth"
        }
    }

    private fun String.capitalizeFirst(): String {
        // Needs a non-empty string: "march" gives "M" + "arch".
        return this[0].uppercaseChar().toString() + takeLast(length - 1)
    }

    /**
     * count of days to display
     */
    val dayCount: Int get() = 28.takeIf { !monthCalendar } ?: maxWeekRowCount

    /**
     * Scans months 0..monthsAhead inclusive and keeps the largest daysInMonth + weekdayOfFirstDay,
     * e.g. 31 + 5 = 36; a negative monthsAhead gives an empty range and so 0.
     */
    private val maxWeekRowCount get() = (0..monthsAhead).map {
        getCalendarCopy().run {
            addMonths(it)
            daysInMonth + weekdayOfFirstDay
        }
    }.maxOrNull() ?: 0

    /**
     * Column i is i days after the week start, which is the calendar's firstDayOfWeek for month
     * layouts and firstDay otherwise.
     */
    fun getWeekdayLabel(i: Int) = getCalendarCopy().apply {
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek.takeIf { monthCalendar } ?: firstDay)
        addDays(i)
    }.run {
        formatWeekday(this, Calendar.DAY_OF_WEEK)
    }

    /**
     * Non-month layouts reset the time to firstSpecialDay when it is set, move to firstDay within
     * that week, and step back a week if that passed base or today(). So a Sunday base with
     * firstDay Monday, in a Sunday-first week, ends on the prior Monday.
     */
    fun getMonthStart(i: Int) = getCalendarCopy().apply { addMonths(i) }.let { start ->
        start.takeIf { monthCalendar } ?: selectionStyle.firstSpecialDay.let { base ->
            start.apply {
                base?.also { timeInMillis = it }
                set(Calendar.DAY_OF_WEEK, firstDay)
                if (base?.let { timeInMillis > it } ?: after(today())) addDays(-daysPerWeek)
            }
        }
    }

    /**
     * Cuts at the first dot, so "lun." gives "Lun".
     */
    fun formatWeekday(cal: Calendar, field: Int) = cal.shortDisplayName(field, locale).substringBefore(".").capitalizeFirst()

    fun decorateDay(v: TextView, i: AppCompatImageView, c: Calendar) = colorScheme.applyStyle(v, i, c, selectionStyle)

    val rowsPerMonth get() = 1.takeIf { monthsAhead <= 0 || !monthCalendar } ?: monthsAhead
}
