/*
 * Finds the row's text view by id so the adapter can set its label.
 */
package com.dranero.android.crs.view.customview

import android.view.View
import android.widget.TextView
import com.dranero.android.crs.ViewIds

class OptionViewHolder(view: View?) {
    val textView: TextView = view?.findViewById<View>(ViewIds.zendesk_category_item) as TextView
}
