/*
 * Shows reward categories in a tab, switching between a progress bar, the list and an error view.
 * onCreate gets the view model. loadData, an override from TabFragment, checks connectivity and
 * either asks the view model to load categories or posts true to its error value. onResume tints
 * the progress bar and registers observers on the categories and error values. A categories value
 * hides the progress bar and builds the list, and a true error hides the list and progress bar and
 * shows the error message.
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
import com.dranero.android.rewards.R.color as ColorIds
import com.dranero.android.rewards.R.layout as LayoutIds
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import app.rewards.analytics.RewardsTracker
import com.dranero.android.dataprovider.remote.api.ConnectivityChecker
import com.dranero.android.rewards.ui.adapters.CategoriesAdapter
import com.dranero.android.rewards.view_models.CategoriesViewModel

class CategoriesFragment : TabFragment() {

    /**
     * Set in onCreate; loadData, initRecyclerView and the onResume observers all read it, so none
     * of them may run before onCreate.
     */
    private lateinit var viewModel: CategoriesViewModel

    /**
     * Replaced by a new adapter each time initRecyclerView runs, which is on every categories
     * emission.
     */
    private lateinit var categoriesAdapter: CategoriesAdapter

    private fun initRecyclerView() {
        // With no context nothing is built, and the recycler keeps whatever adapter it had.
        context?.let {
            categoriesAdapter = CategoriesAdapter(
                context = it,
                viewModel = viewModel
            )

            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.categories_recycler_view)
            val layoutManager = LinearLayoutManager(it)

            recyclerView.layoutManager = layoutManager
            // Turned off so the list does not pass its scrolling to a nested-scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = categoriesAdapter
        }
    }

    /**
     * The emitted categories value is never read here, so an empty list still shows the recycler
     * and hides the error view.
     */
    private fun showCategories() {
        requireView().findViewById<RecyclerView>(ViewIds.categories_recycler_view).visibility = View.VISIBLE
        requireView().findViewById<View>(ViewIds.categories_error_view).visibility = View.GONE
        initRecyclerView()
    }

    private fun showErrorView() {
        requireView().findViewById<RecyclerView>(ViewIds.categories_recycler_view).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.categories_error_view).visibility = View.VISIBLE
        // The progress bar is hidden here too, because an error can arrive before any categories
        // have hidden it.
        requireView().findViewById<ProgressBar>(ViewIds.categories_progress_bar).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.categories_error_view).findViewById<TextView>(ViewIds.error_text_view).text =
            getString(RewardsStringIds.rewards_error_message)
    }

    /**
     * Offline, nothing is loaded. The error is posted rather than set, so the error observer runs
     * later on the main thread.
     */
    override fun loadData() {
        context?.let {
            if (ConnectivityChecker(it).isConnected())
                viewModel.loadCategories()
            else
                viewModel.error.postValue(true)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its values outlive view recreation.
        viewModel = ViewModelProvider(this).get(CategoriesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            LayoutIds.rewards_categories_fragment,
            container,
            false
        )

    override fun onResume() {
        super.onResume()

        context?.let {
            requireView()
                .findViewById<ProgressBar>(ViewIds.categories_progress_bar)
                .indeterminateTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it,
                        ColorIds.secondary
                    )
                )
        }

        // Observers are registered on every resume; those from an earlier resume of the same view
        // lifecycle are removed first.
        viewModel.categories.removeObservers(viewLifecycleOwner)
        // Registered with the view lifecycle owner on every resume. LiveData hands a new observer
        // the current value, so on a second resume with categories already loaded, the list is
        // rebuilt at once.
        viewModel.categories.observe(viewLifecycleOwner,
            Observer {
                requireView().findViewById<ProgressBar>(ViewIds.categories_progress_bar).visibility = View.GONE
                showCategories()
            })

        viewModel.error.removeObservers(viewLifecycleOwner)
        viewModel.error.observe(viewLifecycleOwner,
            Observer {
                // A false value is ignored. Only showCategories hides the error view again.
                if (it)
                    showErrorView()
            })

        // Counted on every resume, not once per load.
        RewardsTracker.trackScreenViewed("Rewards Purchases")
    }
}
