/*
 * Holds one FreeGoodInfoTableRowComponent as a RecyclerView row, with bind handing the props for
 * the current position straight to that component's render method.
 */
package com.dranero.android.pdp.deals.freegoods.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.components.FreeGoodInfoTableRowComponent
import com.dranero.android.pdp.components.FreeGoodInfoTableRowProps

class FreeGoodOptionsViewHolder(private val freeGoodItemView: FreeGoodInfoTableRowComponent) : RecyclerView.ViewHolder(freeGoodItemView) {

    fun bind(props: FreeGoodInfoTableRowProps) {
        freeGoodItemView.render(props)
    }
}
