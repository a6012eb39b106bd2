/*
 * Binds an OrderDetailsItem to its row. The name and total are set as they are, because the item
 * already holds formatted strings. Only the quantity goes through the order_history_quantity
 * string, using the item's integer quantity.
 */
package com.dranero.android.orderhistory.ui.orderdetails.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailsItem
import com.dranero.android.tapwiser.beesEcuador.R

/**
 * An item line of the order details: name, quantity, and the line total.
 */
class OrderItemViewHolder(private val context: Context, view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: OrderDetailsItem) {
        itemView.findViewById<TextView>(R.id.orderHistoryItemName).text = item.name
        itemView.findViewById<TextView>(R.id.orderHistoryItemQuantity).text =
            context.getString(R.string.order_history_quantity, item.quantity)
        itemView.findViewById<TextView>(R.id.orderHistoryItemTotal).text = item.total
    }
}
