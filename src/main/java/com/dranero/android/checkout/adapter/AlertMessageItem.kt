/*
 * Row showing an alert message, with an optional icon, icon color, background color and click
 * listener bound onto an AlertMessageView.
 */
package com.dranero.android.checkout.adapter

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.R
import com.dranero.android.sdk.commons.extensions.getColorCompat
import com.dranero.android.sdk.customviews.alert.AlertMessageView

class AlertMessageItem(
    private val alertMessage: CharSequence,
    @ColorRes private val iconLeftColor: Int? = null,
    @ColorRes private val backgroundColor: Int? = null,
    @DrawableRes private val iconLeft: Int? = null,
    private val alertClickListener: View.OnClickListener? = null
) : AdapterItem(R.layout.section_item_alert_message_layout) {
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): Unit = with(viewHolder.itemView) {
        val alertMessageView = findViewById<AlertMessageView>(R.id.section_item_alert_message)
        // If the layout lacks the view, binding is skipped.
        alertMessageView?.apply {
            message = alertMessage
            // The icon and colors are applied only when given; color resource ids are resolved to
            // colors through the view's context.
            iconLeft?.let { setIconLeft(it) }
            iconLeftColor?.let { color ->
                setIconLeftColor(context.getColorCompat(color))
            }
            backgroundColor?.let { color ->
                setBackgroundDrawableColor(context.getColorCompat(color))
            }
            // The listener is assigned even when null.
            alertClickListener = this@AlertMessageItem.alertClickListener
        }
    }
}
