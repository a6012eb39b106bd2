/*
 * Binds a Combo to its row. The title is used, or the id when the title is null. The quantity is
 * converted with toInt for the quantity string. The total is formatted as currency by
 * FeatureFlags, and 0.0 stands in when the combo has no total.
 */
package com.dranero.android.orderhistory.ui.orderdetails.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.models.api.Combo
import com.dranero.android.tapwiser.beesEcuador.R

/**
 * A combo line of the order details: title, quantity, and the line total.
 */
class ComboViewHolder(private val context: Context, view: View) : RecyclerView.ViewHolder(view) {

    fun bind(combo: Combo) {
        itemView.findViewById<TextView>(R.id.orderHistoryComboName).text = combo.title ?: combo.id
        itemView.findViewById<TextView>(R.id.orderHistoryComboQuantity).text =
            context.getString(R.string.order_history_quantity, combo.quantity.toInt())
        itemView.findViewById<TextView>(R.id.orderHistoryComboTotal).text =
            FeatureFlags.instance.formatCurrency(combo.total ?: 0.0)
    }
}
