/*
 * On view creation it wires observers on the enroll view model, clears the shared balance and asks
 * for the rewards, and whichever answer arrives picks the screen. A "not enrolled" answer shows
 * the enroll view, builds its logo rows and loads the terms link. A balance hides the enroll view
 * and builds the hub once per view. Deep link arguments are loaded into DeepLinkManager in
 * onCreate and read back through DeepLinkHelper when the tabs are set up. The enroll view model is
 * scoped to the activity, and the terms one to this fragment.
 */
package com.dranero.android.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rewards.analytics.RewardsTracker
import app.rewards.ui.BrowserLauncher
import com.dranero.android.rewards.R
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.constants.DeepLinkConstants.Pages
import com.dranero.android.rewards.core.DeepLinkHelper
import com.dranero.android.rewards.core.DeepLinkManager
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.withSmallLabel
import com.dranero.android.rewards.models.EnrollmentTileGridCellModel
import com.dranero.android.rewards.ui.adapters.FragmentTabsAdapter
import com.dranero.android.rewards.ui.adapters.ImagesRowAdapter
import com.dranero.android.rewards.ui.redesign.CategoriesSectionFragment
import com.dranero.android.rewards.ui.redesign.ChallengesSectionFragment
import com.dranero.android.rewards.ui.redesign.HeaderSectionFragment
import com.dranero.android.rewards.ui.redesign.HubSection
import com.dranero.android.rewards.ui.redesign.RedeemSectionFragment
import com.dranero.android.rewards.ui.redesign.RefreshActionListener
import com.dranero.android.rewards.view_models.EnrollViewModel
import com.dranero.android.rewards.view_models.HubRedesignViewModel
import com.dranero.android.rewards.view_models.TermsAndConditionsViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The rewards hub. It asks the rewards service for the account's balance: an account that is not
 * enrolled sees the enrollment screen (program logos, terms and conditions, "join"); an enrolled one
 * sees the hub, as the redesigned sections or as the purchase / challenges / redeem tabs. The "page"
 * and "challengeId" arguments of a deep link pick the tab, section or challenge to open.
 */
class RewardsMainFragment : Fragment() {

    private lateinit var enrollViewModel: EnrollViewModel
    private lateinit var termsViewModel: TermsAndConditionsViewModel
    /**
     * Whether the hub has been built for the current view.
     */
    private var hubShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each creation with the fragment's arguments, which may be null.
        DeepLinkManager.loadFromBundle(arguments)
        // Shared with the enrollment tiles, which size themselves through the activity's view model.
        enrollViewModel = ViewModelProvider(requireActivity()).get(EnrollViewModel::class.java)
        termsViewModel = ViewModelProvider(this).get(TermsAndConditionsViewModel::class.java)
        enrollViewModel.trackOptimizelyVariation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rewards_main_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view holds none of the old hub's sections, so the hub must be built again.
        hubShown = false
        view.findViewById<Button>(R.id.rewards_enroll_button).setOnClickListener {
            RewardsTracker.trackTradeProgramRegisterClicked(getString(R.string.rewards_enroll_button))
            // The outcome comes back through the same observers as getRewards: a balance, or an
            // error message.
            enrollViewModel.enroll()
        }
        enrollViewModel.loadingState.observe(viewLifecycleOwner, Observer {
            view.findViewById<ProgressBar>(R.id.rewards_main_progress).visibility =
                if (it == State.LOADING) View.VISIBLE else View.GONE
        })
        // Only true acts; showHub is what hides the enroll view again.
        enrollViewModel.userNotEnrolled.observe(viewLifecycleOwner, Observer { if (it) showEnroll() })
        enrollViewModel.noProgram.observe(viewLifecycleOwner, Observer {
            if (it) showMessage(getString(R.string.rewards_no_program_message))
        })
        // A null id shows nothing here.
        enrollViewModel.rewardsErrorMessage.observe(viewLifecycleOwner, Observer { it?.let { id -> showMessage(getString(id)) } })
        enrollViewModel.enrollErrorMessage.observe(viewLifecycleOwner, Observer { showMessage(getString(it)) })
        // The balance is the app's, kept from the last account shown: this view waits for its own answer.
        enrollViewModel.balance.value = null
        // Only non-null balances reach showHub, so the reset above shows nothing.
        enrollViewModel.balance.observe(viewLifecycleOwner, Observer { balance ->
            if (balance != null) showHub(balance)
        })
        termsViewModel.documentUrl.observe(viewLifecycleOwner, Observer { url ->
            view.findViewById<TextView>(R.id.rewards_terms_link).apply {
                // The link stays hidden until a URL arrives, and terms are requested only from
                // showEnroll.
                visibility = if (url == null) View.GONE else View.VISIBLE
                setOnClickListener { BrowserLauncher.openUrl(context, url, true) }
            }
        })
        // Called last, after every observer is attached.
        enrollViewModel.getRewards()
    }

    private fun showMessage(message: String) {
        // One line serves the no-program notice and both kinds of error, so the latest replaces
        // the one before.
        requireView().findViewById<TextView>(R.id.rewards_main_message).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun showEnroll() {
        requireView().findViewById<View>(R.id.rewards_enroll_view).visibility = View.VISIBLE
        // Each tile is a row of logos: a grid cell gives its rows, a single cell a row of one.
        val rows = ArrayList<ArrayList<String>>()
        // For example, a grid tile with two logo rows adds two rows, and a single tile named "a"
        // adds ["a"]. A single tile with no image name adds nothing.
        enrollViewModel.loadEnrollTiles(resources)?.forEach { tile ->
            if (tile is EnrollmentTileGridCellModel) rows.addAll(tile.logos)
            else enrollViewModel.getTileImageName(tile)?.let { rows.add(arrayListOf(it)) }
        }
        // With no tiles or no image names, the RecyclerView is left without an adapter.
        if (rows.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rewards_enroll_tiles).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ImagesRowAdapter(rows, requireActivity())
            }
        }
        // The terms are asked for only here, so an enrolled account never loads them.
        termsViewModel.getTermsAndConditions()
    }

    /**
     * Built once per view, when its first balance arrives; later balances only update what shows them.
     */
    private fun showHub(balance: Int) {
        // Hidden on every balance, which also covers an account that has just joined.
        requireView().findViewById<View>(R.id.rewards_enroll_view).visibility = View.GONE
        // Updated for every balance; the number is formatted in the configured locale, and the
        // label after it is drawn at 40% size.
        requireView().findViewById<TextView>(R.id.rewards_points_balance).text =
            balance.withSmallLabel(getString(R.string.rewards_balance_unit_label))
        if (hubShown) return
        hubShown = true
        // Tracked once per view, with the first balance only.
        RewardsTracker.trackRewardsHubViewed(balance)
        if (RewardsProvider.getConfiguration().isRedesignEnabled()) showSections() else showTabs()
    }

    private fun showSections() {
        // The same instances are kept for the refresh listener below.
        val sections = listOf(
            R.id.rewards_header_section to HeaderSectionFragment(),
            R.id.rewards_challenges_section to ChallengesSectionFragment(),
            R.id.rewards_redeem_section to RedeemSectionFragment(),
            R.id.rewards_categories_section to CategoriesSectionFragment()
        )
        childFragmentManager.beginTransaction().apply {
            sections.forEach { (container, section) -> replace(container, section) }
        }.commitNow()
        val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.rewards_swipe_refresh)
        swipe.visibility = View.VISIBLE
        swipe.setOnRefreshListener(RefreshActionListener {
            // Each section must implement HubSection, or the cast throws when the user pulls to
            // refresh.
            sections.forEach { (_, section) -> (section as HubSection).forceRefresh() }
        })
        // The spinner follows isLoading of the activity-scoped HubRedesignViewModel, not a flag of
        // this fragment.
        ViewModelProvider(requireActivity()).get(HubRedesignViewModel::class.java).isLoading
            .observe(viewLifecycleOwner, Observer { swipe.isRefreshing = it })
    }

    private fun showTabs() {
        requireView().findViewById<View>(R.id.rewards_tabs_view).visibility = View.VISIBLE
        val pager = requireView().findViewById<DynamicHeightViewPager>(R.id.rewards_view_pager)
        // Fragments and titles pair by position, so the categories fragment carries the purchase
        // title.
        pager.adapter = FragmentTabsAdapter(
            this,
            listOf(CategoriesFragment(), ChallengesFragment(), RedeemFragment()),
            listOf(R.string.rewards_purchase_title, R.string.rewards_challenges_tab, R.string.rewards_redeem_tab)
        )
        // Tabs are made from the pager's adapter titles.
        requireView().findViewById<TabLayout>(R.id.rewards_tabs).setupWithViewPager(pager)
        // A deep link to a page with a tab selects it; the history has none and opens on top.
        DeepLinkHelper.getPage()?.tabIndex?.takeIf { it >= 0 }?.let { pager.currentItem = it }
        // When no cache listener is configured, the history does not open.
        if (DeepLinkHelper.consumePage(Pages.TRANSACTION_HISTORY)) {
            RewardsProvider.getConfiguration().getCacheListener()
                ?.openFragment(TransactionHistoryFragment(), getString(R.string.rewards_transaction_history))
        }
    }
}
