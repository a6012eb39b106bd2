package com.dranero.android.rewards.ui.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.R
import com.dranero.android.rewards.ui.adapters.RedeemAdapter
import com.dranero.android.rewards.view_models.RedeemViewModel

/**
 * Every redeemable combo, to pick within the limits and the balance; "add to truck" sends the
 * picked combos to the truck. Opened from a carousel card, it scrolls to that card's combo
 * ("combo_id").
 */
class RedeemListFragment : Fragment() {

    lateinit var combosAdapter: RedeemAdapter
    private lateinit var viewModel: RedeemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(RedeemViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rewards_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rewards_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<Button>(R.id.rewards_list_button).apply {
            text = getString(R.string.rewards_add_to_truck)
            visibility = View.VISIBLE
            setOnClickListener { viewModel.addToTruck(getString(R.string.rewards_add_to_truck)) }
        }
        viewModel.combos.observe(viewLifecycleOwner, Observer { combos ->
            view.findViewById<TextView>(R.id.rewards_list_message).apply {
                visibility = if (combos.isNullOrEmpty()) View.VISIBLE else View.GONE
                text = getString(if (combos == null) R.string.rewards_something_went_wrong else R.string.rewards_no_combos_message)
            }
            viewModel.refreshCombos()
            combosAdapter = RedeemAdapter(requireContext(), viewModel)
            list.adapter = combosAdapter
            // The header takes the first row, so a combo sits one row after its index.
            val index = combos.orEmpty().indexOfFirst { it.id == arguments?.getString("combo_id") }
            if (index >= 0) list.scrollToPosition(index + 1)
        })
        if (viewModel.combos.value == null) viewModel.fetchCombos()
        RewardsTracker.trackRedemptionListViewed()
    }
}
