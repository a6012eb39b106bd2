/*
 * Feeds a RecyclerView one GridView per row, rowsPerMonth rows in all, each laid out as a
 * week-wide grid of days.
 */
package com.dranero.android.sdk.customviews.calendar.datepicker

import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.sdk.commons.extensions.daysPerWeek

class CalendarMonthAdapter(val customizer: CalendarCustomizer): RecyclerView.Adapter<CalendarMonthAdapter.MonthViewHolder>() {
    override fun getItemCount() = customizer.rowsPerMonth

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthViewHolder(GridView(parent.context).also {
        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    inner class MonthViewHolder(private val grid: GridView): RecyclerView.ViewHolder(grid) {
        // Each bind creates a fresh DayAdapter from getMonthStart(i) and resets the columns to
        // daysPerWeek and the background to the scheme's colour, so a recycled grid carries
        // nothing over from its last row.
        fun bind(i: Int) {
            grid.apply {
                numColumns = customizer.getCalendarCopy().daysPerWeek
                setBackgroundColor(customizer.colorScheme.backgroundColor)
                adapter = customizer.run {
                    DayAdapter(this, getMonthStart(i))
                }
            }
        }
    }
}
