/*
 * Holds one ComboListItemComponent as a RecyclerView row and redraws it by passing each bound
 * ComboListItemProps to render.
 */
package com.dranero.android.pdp.combodetails.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.components.ComboListItemComponent
import com.dranero.android.pdp.components.ComboListItemProps

class ComboDetailsItemViewHolder(private val comboItemView: ComboListItemComponent) :
    RecyclerView.ViewHolder(comboItemView) {

    fun bind(props: ComboListItemProps) {
        comboItemView.render(props)
    }
}
