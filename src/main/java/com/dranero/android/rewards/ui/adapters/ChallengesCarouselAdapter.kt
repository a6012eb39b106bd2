/*
 * Binds challenge cards and a view-all entry on top of BaseChallengeAdapter. View type 0 builds a
 * challenge card whose taps go through onChallengeClicked, and any other type builds the view-all
 * holder wired to onViewAllClicked. Both click handlers act first and then report the tap to
 * RewardsTracker with a position and the adapter's itemCount.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rewards.sdk.module.R
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.layoutInflater
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.ui.redesign.ChallengeListFragment

class ChallengesCarouselAdapter(
    context: Context,
    private val items: List<Challenge>,
    private val onCardClicked: (Challenge) -> Unit,
) : BaseChallengeAdapter<Challenge>(context, items) {
    private val layoutInflater: LayoutInflater = context.layoutInflater

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter binds first. Only challenge cards are given their item here; the
        // view-all holder gets nothing beyond what super does.
        super.onBindViewHolder(holder, position)

        when (holder) {
            is ChallengeViewHolder -> holder.bind(items[position])
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ChallengeViewHolder(
                ::onChallengeClicked,
                layoutInflater.inflate(R.layout.rewards_hub_challenge_item, parent, false)
            )
            else -> createViewAllViewHolder(parent)
        }
    }

    private fun createViewAllViewHolder(group: ViewGroup) =
        ItemsHeaderViewHolder(
            layoutInflater.inflate(R.layout.rewards_view_all_item, group, false),
            titleRes = R.string.rewards_challenge_view_all_title,
            subtitleRes = R.string.rewards_challenge_view_all_subtitle,
            viewItemsRes = R.string.rewards_challenge_view_all_link,
            viewItemsListener = { onViewAllClicked() }
        )

    /**
     * Positions are reported 1-based, so a tap on the first card (position 0) is tracked as
     * position 1 out of the adapter's current itemCount.
     */
    private fun onChallengeClicked(it: Challenge, position: Int) {
        onCardClicked.invoke(it)
        RewardsTracker.trackChallengeCardClicked(
            position = position + 1,
            itemsCount = itemCount,
            linkName = "Challenge Item",
            linkLabel = context.getString(R.string.rewards_challenge_view_details)
        )
    }

    /**
     * If no cache listener is configured, nothing opens, but the tap is still tracked. Its
     * position is reported as itemCount, the same value as the total, marking it as the last slot.
     */
    private fun onViewAllClicked() {
        val listener = RewardsProvider.getConfiguration().getCacheListener()
        listener?.openFragment(
            fragment = ChallengeListFragment(),
            name = context.getString(R.string.rewards_challenges_tab)
        )
        RewardsTracker.trackChallengeCardClicked(
            position = itemCount,
            itemsCount = itemCount,
            linkName = "View More Challenges",
            linkLabel = context.getString(R.string.rewards_challenge_view_all_link)
        )
    }
}
