/*
 * Shows the categories block of the hub screen. It switches among a progress bar, an error view
 * and a category list as the fragment-scoped CategoriesViewModel reports its state and sanitized
 * data. The host starts loading through fetch or forceRefresh, and each state change is also
 * copied into the activity-scoped HubRedesignViewModel. On scroll, onScrollChangeListener either
 * tracks whether the error area is on screen or expands and collapses category rows by how much of
 * each row is visible.
 */
package com.dranero.android.rewards.ui.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rewards.shared.library.R
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.isMostlyVisible
import com.dranero.android.rewards.ui.adapters.HubCategoriesAdapter
import com.dranero.android.rewards.view_models.CategoriesViewModel
import com.dranero.android.rewards.view_models.HubRedesignViewModel

class CategoriesSectionFragment : HubSection() {

    /**
     * Last visibility accepted by setSectionVisible; it also picks the threshold used when the
     * error area is checked again.
     */
    private var sectionVisible: Boolean = false
    private lateinit var viewModel: CategoriesViewModel
    private lateinit var hubRedesignViewModel: HubRedesignViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CategoriesViewModel::class.java)
        // Scoped to the activity when the fragment is attached, so it is shared with anything else
        // that gets it from that activity; otherwise it is scoped to this fragment.
        hubRedesignViewModel =
            ViewModelProvider(activity ?: this).get(HubRedesignViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.rewards_categories_section_fragment, container, false)
    }

    override fun fetch() {
        // Loads only when nothing has been loaded yet or the last result was empty; forceRefresh
        // loads regardless.
        if (viewModel.categories.value.isNullOrEmpty()) {
            forceRefresh()
        }
    }

    override fun forceRefresh() {
        viewModel.loadCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers need the view and viewLifecycleOwner, so they are attached here rather than in
        // onCreate.
        setupObservers()
        configErrorTextMsg()
        configBuyNowButton()
    }

    private fun checkAreasVisibility() {
        val categoriesRecyclerView =
            requireView(
            ).findViewById<RecyclerView>(
                R.id.categories_redesign_recycler_view
            )

        // Precondition: showCategories has installed this adapter; onScrollChangeListener only
        // calls here when categories are non-empty and the state is not ERROR.
        val adapter = categoriesRecyclerView.adapter as HubCategoriesAdapter

        for (index in 0 until adapter.itemCount) {
            // Positions that are not currently laid out yield a null holder and are skipped by the
            // safe call.
            val holder =
                categoriesRecyclerView.findViewHolderForAdapterPosition(
                    index
                )
            (holder as HubCategoriesAdapter.HubCategoryViewHolder?)?.let {
                // An expanded row is checked with threshold 0.0 and a collapsed one with 0.5, so
                // becoming expanded and staying expanded use different bars.
                it.setExpanded(it.itemView.isMostlyVisible(heightThreshold(it.isExpanded())))
            }
        }
    }

    private fun checkErrorVisibility() {
        setSectionVisible(
            view.isMostlyVisible(heightThreshold(sectionVisible))
        )
    }

    private fun configBuyNowButton() {
        requireView().findViewById<Button>(R.id.categories_button_buy_now).setOnClickListener {
            val categoriesButtonLabel =
                getString(R.string.rewards_purchase_button_label)
            RewardsTracker.trackShopAllClicked(categoriesButtonLabel)
            // An empty id selects no particular category, matching what CategoryClickListener
            // sends for a null category.
            RewardsProvider.getConfiguration().getCacheListener()?.onSkuSelected("")
        }
    }

    private fun configErrorTextMsg() {
        requireView().findViewById<View>(R.id.categories_hub_error_view).findViewById<TextView>(
            R.id.error_text_view
        ).text = getString(
            R.string.rewards_section_error_message
        )
    }

    private fun heightThreshold(isAlreadyVisible: Boolean) = if (isAlreadyVisible) 0.0f else 0.5f

    private fun hideAll() {
        // Each show method calls this first, so only the one area it then reveals stays visible.
        requireView().findViewById<View>(R.id.categories_hub_error_view).visibility = View.GONE
        requireView().findViewById<ProgressBar>(
            R.id.categories_hub_progress_bar
        ).visibility = View.GONE
        requireView().findViewById<RecyclerView>(
            R.id.categories_redesign_recycler_view
        ).visibility = View.GONE
    }

    private fun setSectionVisible(shouldBeVisible: Boolean) {
        // Repeated reports of the same visibility are ignored, so trackResponseCode runs once per
        // hidden-to-visible change, such as each time the error area scrolls back into view.
        if (shouldBeVisible == this.sectionVisible) {
            return
        }

        this.sectionVisible = shouldBeVisible

        if (shouldBeVisible) {
            viewModel.trackResponseCode()
        }
    }

    private fun setupObservers() {
        viewModel.sanitizedCategories.observe(viewLifecycleOwner, Observer {
            when {
                // Null and empty lists both count as a failed load.
                it == null -> showError()
                it.isEmpty() -> showError()
                else -> showCategories()
            }
        })

        viewModel.state.observe(viewLifecycleOwner, Observer {
            // Every state, including LOADING and ERROR, is forwarded before this section renders
            // it.
            hubRedesignViewModel.changeLoadingStatus.value = it
            when (it) {
                State.LOADING -> {
                    showLoading()
                }
                State.ERROR -> {
                    showError()
                }
                else -> {
                    // Other states only drop the spinner; whether the list or the error shows is
                    // left to the categories observer.
                    val categoriesLoading =
                        requireView().findViewById<ProgressBar>(
                            R.id.categories_hub_progress_bar
                        )
                    categoriesLoading.visibility = View.GONE
                }
            }
        })
    }

    private fun showCategories() {
        hideAll()
        // A fresh adapter replaces any earlier one on each non-empty result; without a context,
        // the recycler is still made visible with whatever adapter it already had.
        context?.let { contextNotNull ->
            val recycler = requireView().findViewById<RecyclerView>(
                R.id.categories_redesign_recycler_view
            )
            recycler.layoutManager =
                LinearLayoutManager(contextNotNull)
            recycler.adapter = HubCategoriesAdapter(
                recycler.context,
                viewModel
            )
        }

        val categoriesRecyclerView =
            requireView(
            ).findViewById<RecyclerView>(
                R.id.categories_redesign_recycler_view
            )
        categoriesRecyclerView.visibility = View.VISIBLE
    }

    private fun showError() {
        hideAll()
        requireView().findViewById<View>(R.id.categories_hub_error_view).visibility = View.VISIBLE
    }

    private fun showLoading() {
        hideAll()
        requireView().findViewById<ProgressBar>(
            R.id.categories_hub_progress_bar
        ).visibility = View.VISIBLE
    }

    fun onScrollChangeListener() {
        // Called by the host on scroll; with an error or no data, the error area is the part that
        // can be on screen.
        if (viewModel.state.value == State.ERROR || viewModel.sanitizedCategories.value.isNullOrEmpty()
        ) {
            checkErrorVisibility()
        } else {
            checkAreasVisibility()
        }
    }
}
