/*
 * Shows the challenges section of the rewards hub as one of four views: a carousel with a view-all
 * link, an empty message, a not-enabled message or an error view. An activity-scoped
 * ChallengesViewModel supplies the list and load state, which are observed in onViewCreated, and
 * each list emission picks the view to show. Every show method calls hideAll first. EventBus
 * events reload the list or drop a canceled challenge. Load state is also forwarded to the hub's
 * loading status, and clicks open detail or list fragments through the configured cache listener.
 */
package com.dranero.android.rewards.ui.redesign

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.constants.DeepLinkConstants.Pages
import com.dranero.android.rewards.core.DeepLinkHelper
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.ui.ChallengeDetailsFragment
import com.dranero.android.rewards.ui.adapters.ChallengesCarouselAdapter
import com.dranero.android.rewards.ui.custom_views.RecyclerViewPager
import com.dranero.android.rewards.view_models.ChallengesViewModel
import com.dranero.android.rewards.view_models.HubRedesignViewModel
import com.dranero.android.rewards.R.layout as LayoutIds
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import app.rewards.analytics.RewardsTracker
import app.rewards.event.CanceledChallengeUpdatedEvent
import app.rewards.event.PlaceholderEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChallengesSectionFragment : HubSection() {

    /**
     * Not private because ChallengeCarouselListener reads it to find the challenge at a pager
     * position.
     */
    lateinit var challengesViewModel: ChallengesViewModel
    private lateinit var hubRedesignViewModel: HubRedesignViewModel

    /**
     * Runs only when DeepLinkHelper.consumePage reports the challenges page. With a challenge id
     * it opens that challenge's details, or does nothing if findChallenge returns null; with a
     * null or empty id it opens the full list.
     */
    private fun executeDeepLinkBehavior() {
        if (DeepLinkHelper.consumePage(Pages.CHALLENGES)) {
            val challengeId: String? = DeepLinkHelper.getChallengeId()
            if (!challengeId.isNullOrEmpty()) {
                val challenge = challengesViewModel.findChallenge(challengeId) ?: return
                onCardClicked(challenge)
            } else {
                viewAllClick()
            }

        }
    }

    /**
     * Hides the pager, link, empty view and error view so that each show method leaves only its
     * own views visible.
     */
    private fun hideAll() {
        requireView().findViewById<RecyclerViewPager>(ViewIds.challenge_view_pager).visibility =
            View.GONE
        requireView().findViewById<TextView>(ViewIds.challenge_view_all).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.challenge_empty_view).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.challenge_error_view).visibility = View.GONE
    }

    /**
     * Does nothing when the configuration has no cache listener; otherwise it opens the details
     * screen for this challenge under the details toolbar title.
     */
    private fun onCardClicked(challenge: Challenge) {
        val replace =
            RewardsProvider.getConfiguration().getCacheListener()
        replace?.openFragment(ChallengeDetailsFragment.newInstance(challenge), getString(RewardsStringIds.rewards_challenge_details_toolbar_title))
    }

    private fun showChallenges(challenges: List<Challenge>) {
        // Deep-link handling runs on each non-empty list emission, before the carousel is rebuilt,
        // so it only runs once there are challenges to search.
        executeDeepLinkBehavior()
        hideAll()
        requireView().findViewById<TextView>(ViewIds.challenge_view_all).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerViewPager>(ViewIds.challenge_view_pager).visibility =
            View.VISIBLE
        // A new adapter and pager listener are built for each emission; nothing is attached if the
        // fragment has no context.
        if (this.context != null) {
            ChallengesCarouselAdapter(
                this.context!!, challenges,
                ::onCardClicked
            ).let { adapter ->
                requireView().findViewById<RecyclerViewPager>(ViewIds.challenge_view_pager)
                    .adapter = adapter
                // The listener gets this same adapter, so the tracked view types and item counts
                // match the carousel on screen.
                requireView().findViewById<RecyclerViewPager>(ViewIds.challenge_view_pager).recyclerViewPagerListener =
                    ChallengeCarouselListener(adapter, this, challenges)
            }
        }
    }

    /**
     * Shares the empty view with showMsgChallengeNotEnable; only the text differs.
     */
    private fun showEmpty() {
        hideAll()
        requireView().findViewById<View>(ViewIds.challenge_empty_view).findViewById<TextView>(ViewIds.empty_text).text =
            getString(RewardsStringIds.rewards_no_challenges_message)
        requireView().findViewById<View>(ViewIds.challenge_empty_view).visibility = View.VISIBLE
    }

    private fun showError() {
        hideAll()
        requireView().findViewById<View>(ViewIds.challenge_error_view)
            .findViewById<TextView>(ViewIds.error_text_view).text =
            getString(RewardsStringIds.rewards_section_error_message)
        requireView().findViewById<View>(ViewIds.challenge_error_view).visibility = View.VISIBLE
    }

    private fun showMsgChallengeNotEnable() {
        hideAll()
        requireView().findViewById<View>(ViewIds.challenge_empty_view).findViewById<TextView>(ViewIds.empty_text).text =
            getString(RewardsStringIds.rewards_challenges_soon)
        requireView().findViewById<View>(ViewIds.challenge_empty_view).visibility = View.VISIBLE

    }


    private fun viewAllClick() {
        val replace = RewardsProvider.getConfiguration().getCacheListener()
        replace?.openFragment(ChallengeListFragment(), getString(RewardsStringIds.rewards_challenges_tab))
        RewardsTracker.trackLinkClicked(
            linkLabel = getString(RewardsStringIds.rewards_challenge_view_all),
            linkName = "View All Challenges"
        )
    }

    /**
     * Loads only while the held list is null or empty, so restarting the fragment with challenges
     * already held does not reload them.
     */
    override fun fetch() {
        val isOptedIn = challengesViewModel.challenges.value
        if (isOptedIn.isNullOrEmpty())
            forceRefresh()
    }

    /**
     * When challenges are disabled, no load starts and the not-enabled message replaces whatever
     * was shown.
     */
    override fun forceRefresh() {
        if (challengesViewModel.isEnabled()) {
            challengesViewModel.loadChallenges()
        } else {
            showMsgChallengeNotEnable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity lets other fragments of the same activity share this view model
        // and its list; fragment scope is used only when there is no activity.
        challengesViewModel = activity?.let {
            ViewModelProvider(it).get(ChallengesViewModel::class.java)
        } ?: ViewModelProvider(this).get(ChallengesViewModel::class.java)

        hubRedesignViewModel = activity?.let {
            ViewModelProvider(it).get(HubRedesignViewModel::class.java)
        } ?: ViewModelProvider(this).get(HubRedesignViewModel::class.java)

        // Registered in onCreate and unregistered in onDestroy, so events are received while the
        // fragment exists even without a view; view changes still go through observers bound to
        // viewLifecycleOwner.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            LayoutIds.rewards_challenge_section_fragment,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any PlaceholderEvent reloads the list, skipping both the cached-list check in fetch and the
     * isEnabled check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") placeholderEvent: PlaceholderEvent) {
        challengesViewModel.loadChallenges()
    }

    /**
     * Removes the challenge with the event's id from the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(canceledChallengeUpdatedEvent: CanceledChallengeUpdatedEvent) {
        challengesViewModel.removeChallenge(canceledChallengeUpdatedEvent.challengeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning paintFlags replaces any flags the text already had with underline only.
        requireView().findViewById<TextView>(ViewIds.challenge_view_all).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(ViewIds.challenge_view_all).setOnClickListener {
            viewAllClick()
        }

        // A null list is shown as an error, an empty list as the empty message, and anything else
        // as the carousel.
        challengesViewModel.challenges.observe(viewLifecycleOwner, Observer { challenges ->
            if (challenges == null) {
                showError()
            } else {
                if (challenges.isEmpty()) {
                    showEmpty()
                } else {
                    showChallenges(challenges)
                }
            }
        })

        // Every state is copied to the hub's loading status; ERROR also shows the error view, even
        // over a carousel already shown.
        challengesViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            hubRedesignViewModel.changeLoadingStatus.value = state
            if (state == State.ERROR) {
                showError()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
