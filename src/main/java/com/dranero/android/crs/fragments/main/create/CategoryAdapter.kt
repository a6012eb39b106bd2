/*
 * Popup rows use ArrayAdapter's one-line text layout, and each tap reports the row's position,
 * then its text, to the listener.
 */
package com.dranero.android.crs.fragments.main.create

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/** The rows of a category dropdown's popup; tapping a row selects that category. */
class CategoryAdapter(
    context: Context,
    private val items: List<String>,
    private val listener: OnCategorySelectedListener
) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {

    interface OnCategorySelectedListener {
        fun onCategorySelected(category: String)
        fun getItemPosition(position: Int)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply {
            // The click listener is set again each time a row is bound, so a reused row always
            // reports its current position.
            setOnClickListener {
                listener.getItemPosition(position)
                listener.onCategorySelected(items[position])
            }
        }
}
