/*
 * Holds one SimpleProductListItemV2 row for a RecyclerView and refills it each time the adapter
 * binds a position.
 */
package com.dranero.android.pdp.interactivecombodetails.v1.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.components.SimpleProductListItemAction
import com.dranero.android.pdp.components.SimpleProductListItemPropsV2
import com.dranero.android.pdp.components.SimpleProductListItemV2

class ItemViewHolder(private val simpleItemView: SimpleProductListItemV2) :
    RecyclerView.ViewHolder(simpleItemView) {

    /**
     * Both props and actions are set again on every bind, because recycled views carry the
     * previous item's state.
     */
    fun bind(props: SimpleProductListItemPropsV2, actions: SimpleProductListItemAction) {
        simpleItemView.render(props)
        simpleItemView.setActions(actions)
    }
}
