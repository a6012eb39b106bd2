/*
 * Shows the redemption section of the rewards hub as one of four states: a carousel of combos, an
 * empty message, a coming-soon message or an error view. Each state starts by hiding all four
 * views, so only one is visible at a time. Data flows from RedeemViewModel's carousel-combos
 * LiveData into one of these states. fetch only loads when no combos are held, and forceRefresh
 * checks a configuration flag before asking the view model to fetch. The view-all link and a
 * pending redeem deep link both open the full redemption list.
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
import com.dranero.android.rewards.constants.DeepLinkConstants
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.DeepLinkHelper
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Combo
import com.dranero.android.rewards.ui.adapters.RedeemCarouselAdapter
import com.dranero.android.rewards.view_models.HubRedesignViewModel
import com.dranero.android.rewards.view_models.RedeemViewModel
import com.dranero.android.rewards.R.layout as LayoutIds
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import com.dranero.android.rewards.ui.custom_views.RecyclerViewPager
import app.rewards.analytics.RewardsTracker

class RedeemSectionFragment : HubSection() {
    /**
     * Each access looks the view up again through requireView, so these are usable only while the
     * fragment has a view and throw otherwise.
     */
    private val redeem_view_pager get() = requireView().findViewById<RecyclerViewPager>(ViewIds.redeem_view_pager)
    private val redeem_view_all get() = requireView().findViewById<TextView>(ViewIds.redeem_view_all)
    private val redeem_empty_view get() = requireView().findViewById<View>(ViewIds.redeem_empty_view)
    private val redeem_error_view get() = requireView().findViewById<View>(ViewIds.redeem_error_view)


    /**
     * Internal so RedeemPagerListener can read combos by carousel index. It is set in onCreate,
     * before any view callback runs.
     */
    internal lateinit var redeemViewModel: RedeemViewModel
    private lateinit var hubRedesignViewModel: HubRedesignViewModel

    /**
     * Runs only when combos arrive, so a pending redeem deep link opens the list after the section
     * has data.
     */
    private fun executeDeepLinkBehavior() {
        if (DeepLinkHelper.consumePage(DeepLinkConstants.Pages.REDEEM)) {
            viewAllClick(openFromDeepLink = true)
        }
    }

    private fun hideAll() {
        redeem_view_pager.visibility = View.GONE
        redeem_view_all.visibility = View.GONE
        redeem_empty_view.visibility = View.GONE
        redeem_error_view.visibility = View.GONE
    }

    /**
     * The adapter and pager listener are rebuilt for each emitted list. Without a context, the
     * views become visible but keep their previous adapter.
     */
    private fun showCombos(fetchedCombos: List<Combo>) {
        executeDeepLinkBehavior()
        hideAll()
        redeem_view_all.visibility = View.VISIBLE
        redeem_view_pager.visibility = View.VISIBLE
        context?.let {
            val adapter = RedeemCarouselAdapter(it, fetchedCombos)
            redeem_view_pager.adapter = adapter
            redeem_view_pager.recyclerViewPagerListener = RedeemPagerListener(adapter, this, fetchedCombos)
        }
    }

    private fun showEmpty() {
        hideAll()
        // The empty and coming-soon states share this TextView, so its text is set every time the
        // state is shown.
        redeem_empty_view.findViewById<TextView>(ViewIds.empty_text).text = getString(RewardsStringIds.rewards_no_combos_message)
        redeem_empty_view.visibility = View.VISIBLE
    }

    private fun showError() {
        hideAll()
        redeem_error_view.findViewById<TextView>(ViewIds.error_text_view).text = getString(RewardsStringIds.rewards_section_error_message)
        redeem_error_view.visibility = View.VISIBLE
    }

    private fun showMsgRedeemNotEnable() {
        hideAll()
        redeem_empty_view.findViewById<TextView>(ViewIds.empty_text).text = getString(RewardsStringIds.rewards_redeem_coming_soon)
        redeem_empty_view.visibility = View.VISIBLE
    }

    /**
     * The list opens only if the configuration has a cache listener. Click tracking is skipped for
     * deep-link opens, so only taps are counted.
     */
    private fun viewAllClick(openFromDeepLink: Boolean = false) {
        RewardsProvider.getConfiguration().getCacheListener()?.openFragment(RedeemListFragment(), getString(RewardsStringIds.rewards_redeem_tab))
        if (!openFromDeepLink) {
            RewardsTracker.trackLinkClicked(getString(RewardsStringIds.rewards_view_all), "View All Redemption")
        }
    }

    /**
     * A null or empty combo list triggers forceRefresh; an existing list is left as is.
     */
    override fun fetch() {
        if (redeemViewModel.combos.value.isNullOrEmpty()) {
            forceRefresh()
        }
    }

    override fun forceRefresh() {
        // When this flag is off, no request is made and the coming-soon message is shown instead.
        if (Configuration.getInstance().isRedeemMultipleQtyEnabled())  {
            redeemViewModel.fetchCombos()
        } else {
            showMsgRedeemNotEnable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity ?: this scopes both view models to the host activity when there is one, so they
        // outlive this fragment and are shared with other fragments of that activity.
        redeemViewModel = ViewModelProvider(activity ?: this).get(RedeemViewModel::class.java)
        hubRedesignViewModel = ViewModelProvider(activity ?: this).get(HubRedesignViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.rewards_redeem_section_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The underline is added to the existing paint flags.
        redeem_view_all.paintFlags = redeem_view_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        redeem_view_all.setOnClickListener {
            viewAllClick()
        }
        // A null list means the load failed and an empty one means there are no combos. Observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        redeemViewModel.getCarouselCombos().observe(viewLifecycleOwner, Observer {
            when {
                it == null -> showError()
                it.isEmpty() -> showEmpty()
                else -> showCombos(it)
            }
        })

        // Every loading state is mirrored into the hub view model. ERROR also switches to the
        // error view, replacing any list already shown.
        redeemViewModel.getLoadingState().observe(viewLifecycleOwner, Observer {
            hubRedesignViewModel.changeLoadingStatus.value = it
            if (it == State.ERROR) {
                showError()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
