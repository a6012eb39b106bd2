/*
 * Feeds a list of product item props into a RecyclerView: onCreateViewHolder builds a
 * SimpleProductListItemV2 row with vertical margins, and onBindViewHolder gives the holder the
 * props at that position plus the one shared action handler.
 */
package com.dranero.android.pdp.interactivecombodetails.v1.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.SimpleProductListItemAction
import com.dranero.android.pdp.components.SimpleProductListItemPropsV2
import com.dranero.android.pdp.components.SimpleProductListItemV2

class ItemsAdapter(
    var items: List<SimpleProductListItemPropsV2>,
    val actions: SimpleProductListItemAction
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], actions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val simpleItemView = SimpleProductListItemV2(context)

        // getDimension returns pixels as a float and toInt truncates it, so 16.5 becomes 16.
        val margin = context.resources.getDimension(R.dimen.standard_margin).toInt()

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            // Only top and bottom get the margin, so two neighbouring rows sit two margins apart.
            it.setMargins(0, margin, 0, margin)
        }

        simpleItemView.layoutParams = layoutParams

        return ItemViewHolder(simpleItemView)
    }
}
