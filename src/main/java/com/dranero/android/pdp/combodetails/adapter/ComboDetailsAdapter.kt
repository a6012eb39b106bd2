/*
 * Shows a list of ComboListItemProps with one ComboListItemComponent per row, each as wide as the
 * list and as tall as its content. Setting items replaces the whole list and calls
 * notifyDataSetChanged, so every row is rebound. There is no diffing and there is only one view
 * type.
 */
package com.dranero.android.pdp.combodetails.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.components.ComboListItemComponent
import com.dranero.android.pdp.components.ComboListItemProps

/** The rows of a combo's products (or free goods), one [ComboListItemComponent] each. */
class ComboDetailsAdapter : RecyclerView.Adapter<ComboDetailsItemViewHolder>() {

    var items: List<ComboListItemProps> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ComboDetailsItemViewHolder(ComboListItemComponent(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ComboDetailsItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
