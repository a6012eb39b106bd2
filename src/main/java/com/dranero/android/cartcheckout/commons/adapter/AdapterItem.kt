/*
 * Base list row: supplies a layout resource and binds its own view holder.
 */
package com.dranero.android.cartcheckout.commons.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterItem(@LayoutRes val layoutRes: Int) {
    abstract fun bindViewHolder(viewHolder: RecyclerView.ViewHolder)
}
