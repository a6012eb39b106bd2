/*
 * Reports carousel analytics for the redemption pager. onCleared records a generic carousel
 * interaction. onCountChanged records which combo card became current, looking the combo up by
 * index in the fragment's view model.
 */
package com.dranero.android.rewards.ui.redesign

import com.dranero.android.rewards.models.Combo
import com.dranero.android.rewards.ui.adapters.RedeemCarouselAdapter
import app.rewards.analytics.RewardsTracker
import app.rewards.listener.ItemCountListener

class RedeemPagerListener(
    private val adapter: RedeemCarouselAdapter,
    private val fragment: RedeemSectionFragment,
    fetchedCombos: List<Combo>
) : ItemCountListener {
    override fun onCleared() {
        RewardsTracker.trackCarouselInteraction("Redemption")
    }

    override fun onCountChanged(index: Int) {
        // items of view type 1 are not combo cards
        if(adapter.getItemViewType(index) == 1) return
        fragment.redeemViewModel.getCombo(index)?.let {
            // Positions are reported one-based against the adapter's total count, so index 0 of 5
            // items is tracked as card 1 of 5.
            RewardsTracker.trackRedemptionCardViewed(it, index + 1, adapter.itemCount)
        }
    }
}
