/*
 * Shows the challenge list in a tab, choosing between a progress bar, the list, an empty-state
 * message and an error view. onCreate gets the view model and registers with the default EventBus,
 * and onDestroy unregisters it. onViewCreated builds the list and observes the challenges and
 * error values for the view's lifetime. loadData checks connectivity and whether challenges are
 * enabled, then asks the view model to load, shows a "soon" message, or posts a network-error
 * string id. Each list update also looks for a deep-linked challenge id and opens the details of a
 * matching challenge that is not expired.
 */
package com.dranero.android.rewards.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dranero.android.rewards.R.color as ColorIds
import com.dranero.android.rewards.R.layout as LayoutIds
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import app.rewards.analytics.RewardsTracker
import app.rewards.event.PlaceholderEvent
import com.dranero.android.dataprovider.remote.api.ConnectivityChecker
import com.dranero.android.rewards.core.DeepLinkHelper
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.debounce
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.rewards.ui.adapters.ChallengesAdapter
import com.dranero.android.rewards.view_models.ChallengesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChallengesFragment : TabFragment() {

    private lateinit var viewModel: ChallengesViewModel

    /*
    **  Recycle view adapter
    */
    private var challengesAdapter: ChallengesAdapter? = null

    /**
     * Wraps trackChallengeListViewed in the project's debounce extension with a 1000 ms window, on
     * a scope using the main dispatcher.
     */
    private val challengeListViewedTrack =
        CoroutineScope(Dispatchers.Main).debounce(1000L) { it: RewardsTracker -> it.trackChallengeListViewed() }

    /**
     * Needs a view, so it is called only from onViewCreated.
     */
    private fun initRecyclerView() {

        with(requireView().findViewById<RecyclerView>(ViewIds.challenges_recycler_view)) {

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            layoutManager = LinearLayoutManager(context)

            // Created once per fragment instance, starting with an empty list. After a view is
            // recreated, the same adapter is attached again with the challenges it last held.
            if (challengesAdapter == null)
                challengesAdapter = ChallengesAdapter(context, emptyList(), ::onCardClicked)

            this.isNestedScrollingEnabled = false
            this.adapter = challengesAdapter
        }
    }

    /**
     * The details screen opens only when the configuration supplies a cache listener. The
     * details-viewed event is tracked in either case.
     */
    private fun onCardClicked(challenge: Challenge) {
        RewardsProvider.getConfiguration().getCacheListener()?.let {
            val fragment = ChallengeDetailsFragment.newInstance(challenge)
            val title = getString(RewardsStringIds.rewards_challenge_details_toolbar_title)

            it.openFragment(fragment, title)
        }

        RewardsTracker.trackChallengeDetailsViewed(challenge)
    }

    private fun showChallenges(challenges: List<Challenge>) {
        requireView().findViewById<RecyclerView>(ViewIds.challenges_recycler_view).visibility = View.VISIBLE
        updateAdapter(challenges)
        requireView().findViewById<TextView>(ViewIds.empty_state_view).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.challenges_error_view).visibility = View.GONE
    }

    /**
     * The view lookups are null-safe, so with no view this does nothing, unlike the other show
     * methods, which throw through requireView.
     */
    private fun showEmptyState(messageId: Int) {
        view?.findViewById<RecyclerView>(ViewIds.challenges_recycler_view)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.challenges_error_view)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(ViewIds.challenges_progress_bar)?.visibility = View.GONE
        view?.findViewById<TextView>(ViewIds.empty_state_view)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(ViewIds.empty_state_view)?.text = getString(messageId)
    }

    /**
     * The error text view is looked up from the fragment root, not from inside the error view.
     */
    private fun showErrorView(messageId: Int) {
        requireView().findViewById<RecyclerView>(ViewIds.challenges_recycler_view).visibility = View.GONE
        requireView().findViewById<ProgressBar>(ViewIds.challenges_progress_bar).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.empty_state_view).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.challenges_error_view).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.error_text_view).text = getString(messageId)
    }

    private fun updateAdapter(challenges: List<Challenge>) {
        with(requireView().findViewById<RecyclerView>(ViewIds.challenges_recycler_view)) {
            challengesAdapter?.updateChallenges(challenges)
        }

        // The id is checked again on every list update. Example: if the id matches two challenges,
        // an EXPIRED one first and then another one, the second is opened. With no match, nothing
        // opens.
        val challengeId = DeepLinkHelper.getChallengeId()
        if (challengeId != null) {
            val challenge = challenges.firstOrNull { it.challengeId == challengeId && it.challengeStatus != ChallengeStatus.EXPIRED }
            if (challenge != null) {
                onCardClicked(challenge)
            }
        }
    }

    override fun loadData() {
        (context)?.let {
            if (ConnectivityChecker(it).isConnected()) {
                if (viewModel.isEnabled()) {
                    viewModel.loadChallenges()
                } else {
                    // When challenges are disabled, nothing is loaded and the observers are never
                    // triggered, so this path hides the progress bar itself.
                    val messageId = RewardsStringIds.rewards_challenges_soon
                    showEmptyState(messageId)
                }
            } else {
                // A string resource id is posted; the error observer turns it into the displayed
                // message.
                viewModel.error.postValue(RewardsStringIds.rewards_network_error)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ChallengesViewModel::class.java)
        // The registration covers the whole fragment lifetime, so events can arrive while no view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.rewards_challenges_fragment, container, false)

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any PlaceholderEvent reloads challenges directly, skipping the connectivity and enabled
     * checks in loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlaceholderEvent) {
        viewModel.loadChallenges()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume; repeated resumes go through the debounce wrapper.
        challengeListViewedTrack(RewardsTracker)
    }

    fun onTabOpened() {
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress bar stays visible until the first challenges or error value hides it.
        requireView().findViewById<ProgressBar>(ViewIds.challenges_progress_bar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.empty_state_view).visibility = View.GONE
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        context?.let {
            requireView()
                .findViewById<ProgressBar>(ViewIds.challenges_progress_bar)
                .indeterminateTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it,
                        ColorIds.secondary
                    )
                )
        }

        // Registered once per view lifecycle. A value the view model already holds is delivered
        // immediately, so a recreated view skips the progress state.
        viewModel.challenges.observe(viewLifecycleOwner, Observer {
                requireView().findViewById<ProgressBar>(ViewIds.challenges_progress_bar).visibility = View.GONE
            // An empty result shows the no-challenges message in place of the list.
            if (it.isEmpty()) {
                val messageId = RewardsStringIds.rewards_no_challenges_message
                showEmptyState(messageId)
            } else {
                showChallenges(it)
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
                // A null error value is ignored and leaves the current view as it is.
                it?.let {
                    showErrorView(it)
                }
            })
    }
}
