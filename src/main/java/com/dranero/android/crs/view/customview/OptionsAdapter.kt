/*
 * Supplies an array of options to an adapter view, one row per option, showing a check icon on the
 * row whose id equals the selected option's id. Each getView call gives the row, new or recycled,
 * a fresh white rounded background, holder, label and touch and click listeners. Touching a row
 * tints its background; lifting the finger fires the click, which notifies the listener and stores
 * the tapped option as the selection later binds compare against.
 */
package com.dranero.android.crs.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.core.view.isVisible
import com.dranero.android.crs.LayoutRes
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.model.Options

class OptionsAdapter(
    context: Context, private val options: Array<Options>,
    private val listener: OnOptionSelectedListener,
    private var selectedOption: Options
) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(position: Int): Any {
        return options[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the row id.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new drawable per bind, so the touch listener below recolours only this row's
        // background.
        val defaultDrawable = GradientDrawable()
        defaultDrawable.shape = GradientDrawable.RECTANGLE

        defaultDrawable.cornerRadius = 4.0f
        defaultDrawable.setColor(Color.WHITE)
        val rowView: View
        val holder: OptionViewHolder
        // Whether inflated or recycled, the row gets a new holder and tag; the icon is shown here
        // when the ids match.
        if (convertView == null) {
            rowView = inflater.inflate(LayoutRes.list_item_option, parent, false)
            rowView.background = defaultDrawable
            holder = OptionViewHolder(rowView)
            rowView.tag = holder
            if (options[position].id == selectedOption.id) {
                val checkedIcon: ImageView = rowView.findViewById(ViewIds.checked_icon)
                checkedIcon.visibility = View.VISIBLE
            }
        } else {
            rowView = convertView
            rowView.background = defaultDrawable
            holder = OptionViewHolder(rowView)
            rowView.tag = holder
            if (options[position].id == selectedOption.id) {
                val checkedIcon: ImageView = rowView.findViewById(ViewIds.checked_icon)
                checkedIcon.visibility = View.VISIBLE
            }
        }

        holder.textView.text = options[position].label

        // Apply highlight effect on touch
        rowView.setOnTouchListener(HighlightTouchListener(defaultDrawable))
        // A recycled row may still show the icon from its earlier option, so it is hidden whenever
        // this option is not the selected one.
        if (options[position].id != selectedOption.id) {
            val checkedIcon: ImageView? = rowView.findViewById(ViewIds.checked_icon)
            checkedIcon?.isVisible = false
        }
        rowView.setOnClickListener(
            View.OnClickListener {
                // The listener gets the option first, then its position, before the selection is
                // updated.
                listener.onOptionSelected(options[position])
                listener.getItemPosition(position)
                selectedOption = options[position]
                // Only this row's icon is updated: it shows, as this row is now the selected one.
                // Other visible rows keep their icons until they are bound again.
                val checkedIcon: ImageView = rowView.findViewById(ViewIds.checked_icon)
                checkedIcon.isVisible = true
            })

        return rowView
    }

    /**
     * Returns true for every event, so the view's own click handling never sees the touch;
     * ACTION_UP calls performClick to fire the click listener itself.
     */
    private class HighlightTouchListener(private val drawable: GradientDrawable) : View.OnTouchListener {
        public override fun onTouch(
            view: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> drawable.setColor(Color.parseColor("#F0ECFC")) // Highlight color on touch down
                MotionEvent.ACTION_UP -> {
                    view.performClick() // Trigger click event
                    drawable.setColor(Color.WHITE) // Restore original color on touch up
                }

                MotionEvent.ACTION_CANCEL -> drawable.setColor(Color.WHITE) // Restore original color on touch cancel
            }
            return true
        }
    }

    /**
     * Callbacks fired together on each row click.
     */
    interface OnOptionSelectedListener {
        fun onOptionSelected(option: Options)
        fun getItemPosition(position: Int)
    }

}
