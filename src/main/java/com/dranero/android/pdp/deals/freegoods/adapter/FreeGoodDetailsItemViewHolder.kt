/*
 * Wraps a FreeGoodListItemComponent as a RecyclerView row; bind forwards each new props object to
 * the component's render, so rebinding redraws the recycled view.
 */
package com.dranero.android.pdp.deals.freegoods.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.components.FreeGoodListItemComponent
import com.dranero.android.pdp.components.FreeGoodListItemProps

class FreeGoodDetailsItemViewHolder(private val freeGoodItemView: FreeGoodListItemComponent) : RecyclerView.ViewHolder(freeGoodItemView) {
    fun bind(props: FreeGoodListItemProps) {
        freeGoodItemView.render(props)
    }
}
