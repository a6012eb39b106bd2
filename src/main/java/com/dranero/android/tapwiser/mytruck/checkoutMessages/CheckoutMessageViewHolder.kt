/*
 * Creates and fills one checkout message row: create inflates the stock-message layout for a
 * RecyclerView parent, and bindMessage writes text into that layout's TextView.
 */
package com.dranero.android.tapwiser.mytruck.checkoutMessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import com.dranero.android.tapwiser.beesEcuador.R

class CheckoutMessageViewHolder(view: View) : RecyclerView.ViewHolder(view){

    companion object {
        fun create(parentViewGroup: ViewGroup): CheckoutMessageViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the layout params resolve against it.
            val view = LayoutInflater.from(parentViewGroup.context)
                .inflate(R.layout.truck_item_message_stock, parentViewGroup, false)
            return CheckoutMessageViewHolder(view)
        }
    }

    fun bindMessage(message: String) {
        // The TextView is looked up on every bind rather than cached in the holder.
        itemView.findViewById<TextView>(ViewIds.checkoutMessageStock).text = message
    }
}
