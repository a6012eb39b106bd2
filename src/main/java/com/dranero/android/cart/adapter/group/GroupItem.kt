/*
 * Base for one row of the grouped list: it supplies the layout the adapter uses as view type and
 * binds itself into a holder.
 */
package com.dranero.android.cart.adapter.group

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class GroupItem(@LayoutRes private val layoutRes: Int) {

    private var selected = false

    abstract fun bind(holder: RecyclerView.ViewHolder)

    fun getLayoutRes() = layoutRes

    protected fun getSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

}
