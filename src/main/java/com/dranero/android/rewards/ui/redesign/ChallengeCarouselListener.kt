/*
 * Reports analytics for the challenges carousel: when the pager reports a new position it looks up
 * that challenge through the fragment's view model and tracks a card view, and on clear it tracks
 * a carousel interaction.
 */
package com.dranero.android.rewards.ui.redesign

import app.rewards.analytics.RewardsTracker
import app.rewards.listener.ItemCountListener
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.ui.adapters.ChallengesCarouselAdapter

class ChallengeCarouselListener(
    private val adapter: ChallengesCarouselAdapter,
    private val fragment: ChallengesSectionFragment,
    challengesList:List<Challenge>
) : ItemCountListener {

    override fun onCountChanged(count: Int) {
        // items of view type 1 are not tracked
        if (adapter.getItemViewType(count) == 1)
            return
        val itemToTrack = fragment.challengesViewModel.challengeAt(count)
        itemToTrack?.let {
            // The tracked position is one-based: index 0 is sent as position 1 out of
            // adapter.itemCount, and nothing is sent when no challenge exists at that index.
            RewardsTracker.trackChallengeCardViewed(
                challenge = it,
                position = count + 1,
                itemsCount = adapter.itemCount
            )
        }
    }

    override fun onCleared() {
        RewardsTracker.trackCarouselInteraction(category = "Challenges")
    }
}
