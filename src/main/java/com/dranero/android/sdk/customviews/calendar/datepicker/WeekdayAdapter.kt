/*
 * Supplies the weekday header row: one disabled, centred, 50dp-high text cell per day of the week,
 * labelled by getWeekdayLabel in column order.
 */
package com.dranero.android.sdk.customviews.calendar.datepicker

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dranero.android.sdk.commons.extensions.daysPerWeek
import com.dranero.android.sdk.commons.extensions.dp
import com.google.android.material.textview.MaterialTextView

class WeekdayAdapter(private val customizer: CalendarCustomizer) : BaseAdapter() {
    override fun getCount() = customizer.getCalendarCopy().daysPerWeek

    override fun getItem(position: Int) = customizer.getWeekdayLabel(position)

    /**
     * Ids come from the label's hash, so two equal labels share an id.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    /**
     * A recycled view is reused after a cast to MaterialTextView and is restyled in full.
     */
    override fun getView(position: Int, conVertView: View?, parent: ViewGroup) = (conVertView as MaterialTextView? ?:MaterialTextView(parent.context)).apply {
        height = context.dp(50)
        text = getItem(position)
        textSize = 14f
        gravity = Gravity.CENTER
        isEnabled = false
        setTextColor(customizer.colorScheme.headerTextColor)
    }
}
