package com.dranero.android.sdk.customviews.calendar.datepicker

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.sdk.commons.extensions.addDays
import com.dranero.android.sdk.commons.extensions.copy
import com.dranero.android.sdk.commons.extensions.dp
import com.google.android.material.textview.MaterialTextView
import java.util.Calendar

/**
 * The day cells of one month (or week row) from [start]: the day number over its selection mark;
 * tapping a day picks it through the customizer's selection style.
 */
class DayAdapter(private val customizer: CalendarCustomizer, private val start: Calendar) : BaseAdapter() {

    override fun getCount() = customizer.dayCount

    override fun getItem(position: Int): Calendar = start.copy().apply { addDays(position) }

    override fun getItemId(position: Int) = getItem(position).timeInMillis

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cell = convertView as? FrameLayout ?: FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dp(48))
            addView(AppCompatImageView(context), FrameLayout.LayoutParams(context.dp(40), context.dp(40), Gravity.CENTER))
            addView(MaterialTextView(context).apply { gravity = Gravity.CENTER }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val mark = cell.getChildAt(0) as AppCompatImageView
        val label = cell.getChildAt(1) as MaterialTextView
        val day = getItem(position)
        mark.visibility = View.INVISIBLE
        label.text = day.get(Calendar.DAY_OF_MONTH).toString()
        customizer.decorateDay(label, mark, day)
        cell.setOnClickListener {
            customizer.selectionStyle.select(day)
            notifyDataSetChanged()
        }
        return cell
    }
}
