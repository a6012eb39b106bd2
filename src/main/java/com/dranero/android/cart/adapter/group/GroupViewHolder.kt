/*
 * Wraps a view inflated from a layout resource; the private constructor leaves create, which
 * inflates into the given parent, as the only way to build one.
 */
package com.dranero.android.cart.adapter.group

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.sdk.commons.extensions.inflate

class GroupViewHolder private constructor(view: View): RecyclerView.ViewHolder(view) {

    companion object Factory {
        fun create(@LayoutRes layoutRes: Int, parent: ViewGroup) = GroupViewHolder(
            parent.inflate(layoutRes))
    }

}
