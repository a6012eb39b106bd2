/*
 * Holder contract for carousel cards that bind one typed item each.
 */
package com.dranero.android.rewards.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseChallengeViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
