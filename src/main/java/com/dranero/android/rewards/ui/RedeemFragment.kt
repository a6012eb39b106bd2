/*
 * Shows the redeemable combos tab as a spinner, a list, an empty message or an error panel, chosen
 * from LiveData on the activity-scoped RedeemViewModel. loadData runs once per instance from
 * TabFragment and either starts a fetch or, when the feature is off or the device is offline,
 * shows a message directly. onResume registers observers for combos, errors and the rewards
 * balance, and onPause removes them. The combos observer picks one of the show* methods, each of
 * which toggles the list, empty text and error panel itself.
 */
package com.dranero.android.rewards.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.modules.rewards.R
import app.rewards.analytics.RewardsTracker
import com.dranero.android.dataprovider.remote.api.ConnectivityChecker
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.ui.adapters.RedeemAdapter
import com.dranero.android.rewards.view_models.RedeemViewModel
import com.dranero.android.sdk.commons.extensions.closeKeyBoard

internal class RedeemFragment : TabFragment() {

    /**
     * Scoped to the hosting activity in onCreate, so any fragment asking the same activity's
     * ViewModelProvider gets this same instance.
     */
    private lateinit var viewModel: RedeemViewModel
    /**
     * Assigned only by initRecyclerView, so the balance observer checks isInitialized before using
     * it.
     */
    internal lateinit var combosAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Creates a new RedeemAdapter over the view model and attaches it with a vertical linear
     * layout; nothing happens while the fragment has no context.
     */
    private fun initRecyclerView() {
        context?.let {
            val adapter = RedeemAdapter(it, viewModel)
            combosAdapter = adapter
            requireView().findViewById<RecyclerView>(R.id.redeem_recycler_view).apply {
                layoutManager = LinearLayoutManager(it)
                // Stops the list from dispatching nested scroll events to a scrolling parent.
                isNestedScrollingEnabled = false
                this.adapter = adapter
            }
        }
    }

    /**
     * Reached for a non-empty combos list: asks the view model to refresh, then creates and
     * attaches a fresh adapter, so each such emission replaces the previous adapter.
     */
    private fun showCombos() {
        requireView().findViewById<RecyclerView>(R.id.redeem_recycler_view).visibility = VISIBLE
        viewModel.refreshCombos()
        initRecyclerView()
        requireView().findViewById<TextView>(R.id.redeem_empty_view).visibility = GONE
        requireView().findViewById<View>(R.id.redeem_error_view).visibility = GONE
        // The picked combos go to the truck as the redesign's redeem list sends them.
        requireView().findViewById<Button>(R.id.redeem_add_to_truck_button).apply {
            visibility = VISIBLE
            // The label is resolved at click time and handed to the view model with the request.
            setOnClickListener { viewModel.addToTruck(getString(R.string.rewards_add_to_truck)) }
        }
    }

    /**
     * Hides the spinner, list and error panel before showing the message, and serves both the
     * coming-soon and no-combos cases.
     */
    private fun showEmptyState(@StringRes messageId: Int) {
        requireView().findViewById<ProgressBar>(R.id.redeem_progress_bar).visibility = GONE
        requireView().findViewById<RecyclerView>(R.id.redeem_recycler_view).visibility = GONE
        requireView().findViewById<View>(R.id.redeem_error_view).visibility = GONE
        requireView().findViewById<TextView>(R.id.redeem_empty_view).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.redeem_empty_view).text = getString(messageId)
    }

    private fun showErrorView(@StringRes messageId: Int) {
        requireView().findViewById<RecyclerView>(R.id.redeem_recycler_view).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.redeem_progress_bar).visibility = GONE
        requireView().findViewById<TextView>(R.id.redeem_empty_view).visibility = GONE
        requireView().findViewById<View>(R.id.redeem_error_view).visibility = VISIBLE
        // The message goes into the error panel's nested error_text_view, not into the panel
        // itself.
        requireView().findViewById<View>(R.id.redeem_error_view).findViewById<TextView>(R.id.error_text_view)
            .text = getString(messageId)
    }

    /**
     * With the feature on and a connection, fetchCombos feeds the combos observer; offline,
     * postValue stores the network error asynchronously and LiveData hands that latest value to
     * the error observer once onResume registers it.
     */
    override fun loadData() {
        context?.let { context ->
            if (Configuration.getInstance().isRedeemMultipleQtyEnabled()) {
                if (ConnectivityChecker(context).isConnected()) {
                    viewModel.fetchCombos()
                } else viewModel.error.postValue(R.string.rewards_network_error)
            } else {
                showEmptyState(R.string.rewards_redeem_coming_soon)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(RedeemViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.rewards_redeem_fragment, container, false)
    }

    override fun onPause() {
        requireView().findViewById<RecyclerView>(R.id.redeem_recycler_view).closeKeyBoard()
        // Without these removals each resume would add another observer, and every update would
        // run its handler once per earlier resume.
        viewModel.combos.removeObservers(viewLifecycleOwner)
        viewModel.error.removeObservers(viewLifecycleOwner)
        // Only observers owned by this fragment's view lifecycle are removed from the balance
        // LiveData; other owners keep theirs.
        RewardsProvider.getRewardsInfo().getBalance().removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // With the feature off, the coming-soon state is shown again on every resume, matching
        // what loadData shows on the first view creation.
        if (Configuration.getInstance().isRedeemMultipleQtyEnabled()) {
            context?.let {
                requireView().findViewById<ProgressBar>(R.id.redeem_progress_bar).indeterminateTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(it, R.color.secondary))
            }
        } else {
            showEmptyState(R.string.rewards_redeem_coming_soon)
        }

        // Observers are registered on every resume and removed on pause; a null list means loading
        // failed, an empty one means no combos.
        viewModel.combos.observe(viewLifecycleOwner, Observer {
            // Any emission ends loading, so the spinner is hidden before a state is chosen; for
            // example, an empty list then goes to showEmptyState and a list of three combos goes
            // to showCombos.
            requireView().findViewById<ProgressBar>(R.id.redeem_progress_bar).visibility = GONE
            when {
                // Null is tested first, so isEmpty is only called on a non-null list.
                it == null -> showErrorView(R.string.rewards_something_went_wrong)
                it.isEmpty() -> showEmptyState(R.string.rewards_no_combos_message)
                else -> showCombos()
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            // A null error value leaves the screen unchanged.
            it?.let { messageId ->
                showErrorView(messageId)
            }
        })

        RewardsProvider.getRewardsInfo().getBalance().observe(viewLifecycleOwner, Observer {
            // Every combo row is rebound on each balance emission, skipped until initRecyclerView
            // has created an adapter.
            if (::combosAdapter.isInitialized) {
                combosAdapter.notifyDataSetChanged()
            }
        })

        // Logged on every resume, not once per data load.
        RewardsTracker.trackRedemptionListViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
