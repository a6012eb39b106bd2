/*
 * Row with the chosen delivery date, an optional delivery fee and an underlined button to change
 * the date; a progress bar shows while the date is empty.
 */
package com.dranero.android.checkout.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.underline
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.R
import com.google.android.material.textview.MaterialTextView

class DeliveryDateItem(
    var date: String,
    private val clickListener: View.OnClickListener? = null,
    var deliveryFee: String = ""
) : AdapterItem(R.layout.delivery_date_summary) {

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): Unit = with(viewHolder.itemView) {
        findViewById<MaterialTextView>(R.id.selectedDeliveryDate).apply {
            text = date
        }

        findViewById<ProgressBar>(R.id.progressOverlay).apply {
            // An empty date counts as still loading, so the progress bar shows.
            visibility = when {
                date.isEmpty() -> View.VISIBLE
                else -> View.GONE
            }
        }

        findViewById<MaterialTextView>(R.id.selectedDeliveryFee).apply {
            // The fee line is hidden when the fee is empty, which is its default.
            visibility = when {
                deliveryFee.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
        }

        findViewById<MaterialTextView>(R.id.selectedDeliveryFee).apply {
            text = deliveryFee
        }

        // The button label is read from resources on each bind, and the click listener, possibly
        // null, is set every time.
        findViewById<AppCompatButton>(R.id.changeDeliveryDateButton).apply {
            text = context.resources.getString(R.string.label_button_change_delivery_date)
            underline(true)
            setOnClickListener(clickListener)
        }
    }
}
