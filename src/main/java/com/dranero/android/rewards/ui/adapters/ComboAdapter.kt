/*
 * Shows the stored combos as removable rows in a RecyclerView. The adapter keeps its own mutable
 * list copied from RewardsInfo. Each row's remove button deletes its combo from that list, writes
 * the list back to RewardsInfo, animates the row away, and then notifies the caller and analytics.
 * reload() discards the list and reads RewardsInfo again, so it is needed whenever the stored
 * combos change from elsewhere.
 */
package com.dranero.android.rewards.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.layout as AppLayouts
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsInfo
import com.dranero.android.rewards.models.Combo
import com.dranero.android.sdk.commons.extensions.formatNumber
import java.util.Locale

class ComboAdapter(
    private var combos: MutableList<Combo> = RewardsInfo.getInstance().getCombos()?.toMutableList() ?: mutableListOf(),
    private val onComboRemoved: (combo: Combo) -> Unit
) : RecyclerView.Adapter<ComboAdapter.ComboViewHolder>() {

    fun reload() {
        combos = RewardsInfo.getInstance().getCombos()?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    inner class ComboViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ViewIds.title)
        private val pointsView: TextView = itemView.findViewById(ViewIds.points)
        private val itemContext = itemView.context
        private val removeButton: AppCompatImageView = itemView.findViewById(ViewIds.btn_truck_remove_item)
        private val quantityView: TextView = itemView.findViewById(ViewIds.quantity)

        fun bind(combo: Combo) {
            titleView.text = combo.title
            // The format string is lowercased with the device locale, while the points number is
            // formatted with the Configuration locale.
            pointsView.text = String.format(itemContext.getString(RewardsStringIds.rewards_points_with_abbrev).lowercase(Locale.getDefault()), combo.points.formatNumber(Configuration.getInstance().getLocale()))

            removeButton.setOnClickListener {
                // The steps run in this order: the local list shrinks first, RewardsInfo then
                // receives the shortened list, and only after that is the row removed from the
                // view and the callback told which combo was removed.
                combos.remove(combo)
                RewardsInfo.getInstance().setCombos(combos)
                notifyItemRemoved(adapterPosition)
                onComboRemoved(combo)
                RewardsTracker.trackProductRemoved(combo)
            }

            quantityView.text = String.format(itemContext.getString(RewardsStringIds.rewards_redemption_truck_multiple_quantity), combo.quantity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppLayouts.rewards_truck_redemption_multiple_item, parent, false)
        return ComboViewHolder(view)
    }

    /**
     * The count follows the current list, so it drops after each removal and changes after reload.
     */
    override fun getItemCount(): Int = combos.size

    override fun onBindViewHolder(viewHolder: ComboViewHolder, position: Int) {
        viewHolder.bind(combos[position])
    }
}
