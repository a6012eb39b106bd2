/*
 * Sizes every card from the screen width and caps the list at ten cards, switching position 9 to
 * its own view type so subclasses can inflate a different closing card there. Subclasses create
 * and bind the holders, and must call super.onBindViewHolder so the width gets applied.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.commons.ui.utils.screenWidth
import app.rewards.R

abstract class BaseChallengeAdapter<T>(
    protected val context: Context,
    private val items: List<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // At most 10 cards; the one at position 9 is the "view all" card
        private const val FIRST_ITEMS = 9
        private const val LAST_ITEM_VIEW_TYPE = 1
    }

    override fun getItemCount() = items.size.coerceAtMost(FIRST_ITEMS + 1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A single card loses two default paddings and several cards lose four each; with a 1080
        // px screen and 16 px padding that gives 1048 px or 1016 px.
        val cardWidth = screenWidth(context) - (if (items.size == 1) 2 else 4) * context.resources.getDimension(R.dimen.rewards_padding_default).toInt()
        holder.itemView.layoutParams.width = cardWidth
    }

    override fun getItemViewType(position: Int) = if (position != FIRST_ITEMS) {
        0
    } else {
        LAST_ITEM_VIEW_TYPE
    }
}
