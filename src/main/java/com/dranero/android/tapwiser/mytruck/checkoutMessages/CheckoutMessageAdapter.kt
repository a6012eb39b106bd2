/*
 * Shows a fixed list of checkout messages in a RecyclerView, one row per message, handing each
 * row's text to CheckoutMessageViewHolder for display.
 */
package com.dranero.android.tapwiser.mytruck.checkoutMessages

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CheckoutMessageAdapter(private val checkoutMessages: List<CheckoutMessage>): RecyclerView.Adapter<CheckoutMessageViewHolder>() {

    override fun getItemCount() = this.checkoutMessages.size

    override fun onBindViewHolder(holder: CheckoutMessageViewHolder, position: Int) {
        // Only the message text is bound; the item count and every position both come from the
        // list given at construction.
        holder.bindMessage(this.checkoutMessages[position].message)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutMessageViewHolder {
        return CheckoutMessageViewHolder.create(parent)
    }
}
