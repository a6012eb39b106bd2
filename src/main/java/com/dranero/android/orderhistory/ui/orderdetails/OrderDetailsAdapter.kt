/*
 * Feeds an order's lines into a RecyclerView with two row kinds. OrderDetailsItem entries use the
 * item cell layout and OrderItemViewHolder, and every other entry uses the combo layout and
 * ComboViewHolder. The type chosen in getItemViewType decides the holder, and onBindViewHolder
 * casts the entry to match.
 */
package com.dranero.android.orderhistory.ui.orderdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.LayoutIds
import com.dranero.android.orderhistory.models.OrderItem
import com.dranero.android.orderhistory.models.api.Combo
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailsItem
import com.dranero.android.orderhistory.ui.orderdetails.viewholders.ComboViewHolder
import com.dranero.android.orderhistory.ui.orderdetails.viewholders.OrderItemViewHolder

class OrderDetailsAdapter(private val context: Context, private val orderDetail: List<OrderItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        val item = orderDetail[position]
        // Type 0 means a single item and 1 anything else; an entry that is not an OrderDetailsItem
        // must be a Combo, or the cast in onBindViewHolder throws ClassCastException.
        return if (item is OrderDetailsItem) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val v: View = LayoutInflater.from(context)
                    .inflate(LayoutIds.order_history_item_cell_layout, parent, false)
                OrderItemViewHolder(context, v)
            }
            else -> {
                val v: View = LayoutInflater.from(context)
                    .inflate(LayoutIds.order_history_combo_cell_layout, parent, false)
                ComboViewHolder(context, v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = orderDetail[position]
        if (holder is OrderItemViewHolder) {
            holder.bind(item as OrderDetailsItem)
        } else if (holder is ComboViewHolder) {
            holder.bind(item as Combo)
        }
    }

    override fun getItemCount(): Int {
        return orderDetail.size
    }

}
