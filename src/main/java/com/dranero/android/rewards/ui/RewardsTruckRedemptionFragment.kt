/*
 * Shows the truck's combos in a RecyclerView and hands each removal and each redeem tap to the
 * event listener from the RewardsProvider configuration. While the fragment is started it listens
 * on the default EventBus, and each truck update first narrows the rewards info to the posted
 * combo ids and then reloads the adapter.
 */
package com.dranero.android.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rewards.event.RewardsTruckUpdateEvent
import com.dranero.android.rewards.R
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.ui.adapters.ComboAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Inside the truck: the combos picked for redemption, each removable, and "redeem points", which
 * the truck (the configured RedeemListener) answers. When the truck's combos change it posts a
 * RewardsTruckUpdateEvent, and combos no longer in the truck leave this list.
 */
class RewardsTruckRedemptionFragment : Fragment() {

    private lateinit var adapter: ComboAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rewards_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener may be null; then the safe calls below make removal and redeem taps do
        // nothing.
        val listener = RewardsProvider.getConfiguration().getEventListener()
        adapter = ComboAdapter(onComboRemoved = { combo -> listener?.onComboRemoved(combo) })
        view.findViewById<RecyclerView>(R.id.rewards_list).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is named through its qualified this.
            this.adapter = this@RewardsTruckRedemptionFragment.adapter
        }
        view.findViewById<Button>(R.id.rewards_list_button).apply {
            // This layout is shared with the points history, so the redeem button is given its
            // text and made visible here.
            text = getString(R.string.rewards_redeem_button)
            visibility = View.VISIBLE
            setOnClickListener { listener?.onRedeemButtonClicked() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events arrive only while the
        // fragment is started and it holds at most one registration at a time.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * MAIN delivery is needed because the handler reloads the adapter, which touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RewardsTruckUpdateEvent) {
        // The combos are narrowed to the truck's ids before the reload, so the redrawn list
        // follows them; the ids are passed as a mutable copy.
        RewardsProvider.getRewardsInfo().filterCombos(event.comboIds.toMutableList())
        adapter.reload()
    }
}
