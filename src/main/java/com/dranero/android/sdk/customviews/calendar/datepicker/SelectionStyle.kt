package com.dranero.android.sdk.customviews.calendar.datepicker

import com.dranero.android.sdk.commons.extensions.clearTime
import com.dranero.android.sdk.commons.extensions.copy
import java.util.Calendar

/**
 * How days are picked (the CustomCalendar selectionMode attribute: 0 single, 1 range) and which
 * days are picked, highlighted and selectable. Days are kept as the millis of their midnight.
 */
enum class SelectionStyle {
    SINGLE,
    RANGE;

    private val selected = mutableListOf<Long>()

    /** Days shown with the highlight drawable. */
    val highlighted = mutableSetOf<Long>()

    /** The days that can be picked; null lets every day be picked. */
    var selectable: Set<Long>? = null

    /** The earliest selected or highlighted day, or null when there is none. */
    val firstSpecialDay: Long?
        get() = (selected + highlighted).minOrNull()

    /** Picks [date]: SINGLE replaces the pick; RANGE ends an open range there or starts a new one. */
    fun select(date: Calendar) {
        if (!enabled(date)) return
        val day = dayOf(date)
        if (this == RANGE && selected.size == 1) selected += day else {
            selected.clear()
            selected += day
        }
        selected.sort()
    }

    fun dateSelected(date: Calendar) = dayOf(date) in selected

    fun inRange(date: Calendar) = this == RANGE && selected.size == 2 && dayOf(date) in selected[0]..selected[1]

    fun highlight(date: Calendar) = dayOf(date) in highlighted

    fun enabled(date: Calendar) = selectable?.contains(dayOf(date)) ?: true

    companion object {
        fun dayOf(date: Calendar): Long = date.copy().apply { clearTime() }.timeInMillis
    }
}
