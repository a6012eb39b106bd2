/*
 * Wraps a row view inflated from the layout resource the adapter passes as view type; the private
 * constructor leaves create as the only way to build one.
 */
package com.dranero.android.cartcheckout.commons.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.sdk.commons.extensions.inflate

class ItemViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object Factory {
        fun create(itemLayoutRes: Int, parent: ViewGroup): ItemViewHolder {
            return ItemViewHolder(parent.inflate(itemLayoutRes))
        }
    }
}
