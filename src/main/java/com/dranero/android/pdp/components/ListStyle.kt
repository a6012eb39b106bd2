package com.dranero.android.pdp.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R

/** Margins, orientation and separator of a [ListComponent]. */
data class ListStyle(
    @DimenRes val verticalMargin: Int = R.dimen.margin_two,
    @DimenRes val horizontalMargin: Int = R.dimen.standard_margin,
    val isVertical: Boolean = true,
    val useSeparator: Boolean = false,
    @ColorRes val dividerColor: Int = R.color.color019
) : Style()

/** How a [ListComponent] makes and fills the view of each item. */
abstract class ListActions<T : Props> : Actions() {
    abstract fun createItemView(parent: ViewGroup): View
    abstract fun bindItem(view: View, item: T)
}

class ComponentListAdapter<T : Props>(
    private val items: List<T>,
    private val actions: ListActions<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(actions.createItemView(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        actions.bindItem(holder.itemView, items[position])

    override fun getItemCount() = items.size
}

/** The list view of a [ListComponent]: a RecyclerView with the id list. */
internal fun createView(parent: ViewGroup): View =
    LayoutInflater.from(parent.context).inflate(R.layout.pdp_list_component, parent, false)
