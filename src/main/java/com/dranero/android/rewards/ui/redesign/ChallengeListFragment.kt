package com.dranero.android.rewards.ui.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.R
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.ui.ChallengeDetailsFragment
import com.dranero.android.rewards.ui.adapters.ChallengesAdapter
import com.dranero.android.rewards.view_models.ChallengesViewModel

/**
 * Every challenge of the hub's carousel ("view all"), from the activity's challenges; a tap opens
 * the challenge's details.
 */
class ChallengeListFragment : Fragment() {

    private lateinit var viewModel: ChallengesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ChallengesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rewards_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ChallengesAdapter(requireContext(), listOf()) { challenge ->
            RewardsProvider.getConfiguration().getCacheListener()?.openFragment(
                ChallengeDetailsFragment.newInstance(challenge),
                getString(R.string.rewards_challenge_details_toolbar_title)
            )
        }
        view.findViewById<RecyclerView>(R.id.rewards_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewModel.challenges.observe(viewLifecycleOwner, Observer { challenges ->
            adapter.updateChallenges(challenges)
            view.findViewById<TextView>(R.id.rewards_list_message).apply {
                text = getString(R.string.rewards_no_challenges_message)
                visibility = if (challenges.isEmpty()) View.VISIBLE else View.GONE
            }
        })
        if (viewModel.challenges.value == null) viewModel.loadChallenges()
        RewardsTracker.trackChallengeListViewed()
    }
}
