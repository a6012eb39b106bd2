/*
 * Carousel of redeemable combos built on BaseChallengeAdapter. It shows up to nine combo cards,
 * and a view-all card takes the tenth slot when there are at least ten combos. Tapping a combo
 * card or its button opens RedeemListFragment with that combo's id in its arguments, while the
 * view-all card opens it with no arguments. Both paths go through the configuration's cache
 * listener, open nothing if it is null, and still record a card-click event.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.layoutInflater
import com.dranero.android.rewards.models.Combo
import com.dranero.android.rewards.ui.redesign.RedeemListFragment
import com.dranero.android.sdk.commons.extensions.formatNumber
import app.rewards.R
import app.rewards.analytics.RewardsTracker
import com.bumptech.glide.Glide
import java.util.Locale

class RedeemCarouselAdapter(
    context: Context,
    private val items: List<Combo>
) : BaseChallengeAdapter<Combo>(context, items) {

    private val layoutInflater = context.layoutInflater

    /**
     * Opens the full redeem list with no preselected combo.
     */
    private fun showRedeemList() {
        val host = RewardsProvider.getConfiguration().getCacheListener()

        if (host != null) {
            host.openFragment(
                RedeemListFragment(),
                context.getString(R.string.rewards_redeem_tab)
            )
        }

        // itemCount is sent as both the clicked position and the total, because the view-all card
        // is always last; with ten or more combos that is 10 and 10.
        RewardsTracker.trackRedemptionCardClicked(
            itemCount,
            itemCount,
            "View More Redemption",
            context.getString(R.string.rewards_redeem_last_card_view_all)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class sets the card width before the combo is bound.
        super.onBindViewHolder(holder, position)

        // The view-all card needs no item, so only combo cards read from items.
        if (holder is CarouselComboViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        return when {
            // Any non-zero type, which the base class gives only to position 9, becomes the
            // view-all card.
            viewType != 0 -> {
                val root = layoutInflater.inflate(
                    R.layout.rewards_view_all_item,
                    parent,
                    false
                )
                ItemsHeaderViewHolder(root,
                    R.string.rewards_redeem_last_card_title,
                    R.string.rewards_redeem_last_card_subtitle,
                    R.string.rewards_redeem_last_card_view_all,
                    this::showRedeemList)
            }
            else -> {
                val root = layoutInflater.inflate(
                    R.layout.rewards_hub_redeem_item,
                    parent,
                    false
                )
                CarouselComboViewHolder(root)
            }
        }
    }

    inner class CarouselComboViewHolder(itemView: View) : BaseChallengeViewHolder<Combo>(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.combo_image)
        private val titleView: TextView = itemView.findViewById(R.id.combo_title)
        private val pointsView: TextView = itemView.findViewById(R.id.combo_points)
        private val selectButton: TextView = itemView.findViewById(R.id.combo_select_button)
        private val itemContext = itemView.context

        /**
         * The combo id travels in the fragment arguments under "combo_id".
         */
        private fun openRedeemListForCombo(comboId: String) {
            val host = RewardsProvider.getConfiguration().getCacheListener()

            if (host != null) {
                host.openFragment(
                    RedeemListFragment().apply { arguments = bundleOf("combo_id" to comboId) },
                    itemContext.getString(R.string.rewards_redeem_tab)
                )
            }

            // The position is reported 1-based, so the first card is reported as 1 of itemCount.
            RewardsTracker.trackRedemptionCardClicked(
                adapterPosition + 1,
                itemCount,
                "Redeem Item",
                context.getString(R.string.rewards_carousel_select)
            )
        }

        override fun bind(item: Combo) {
            Glide.with(itemContext).load(item.image).into(imageView)
            titleView.text = item.title
            // Here the whole formatted text, number included, is lowercased.
            pointsView.text = String.format(itemContext.getString(R.string.rewards_points_with_abbrev), item.points.formatNumber(
                Configuration.getInstance().getLocale())).lowercase(
                Locale.getDefault()
            )
            // The button and the whole card run the same action.
            selectButton.setOnClickListener {
                openRedeemListForCombo(item.id)
            }
            itemView.setOnClickListener {
                openRedeemListForCombo(item.id)
            }
        }
    }
}
