/*
 * The fragment's whole view is one TextView that starts hidden. When the product id argument is
 * present and the feature is on, it registers a PointsToBeEarnedObserver for this fragment and
 * product. It then asks the view model for that one product's points. setupPointsToBeEarned shows
 * or hides the text for the given details.
 */
package com.dranero.android.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.rewards.R
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.sdk.commons.extensions.formatNumber
import com.dranero.android.rewards.models.PointsToBeEarned
import com.dranero.android.rewards.view_models.PointsToBeEarnedViewModel

/**
 * On a product's page: the points that buying the product earns; hidden when the product earns
 * none or the feature is off.
 */
class PointsToBeEarnedFragment : Fragment() {

    companion object {
        private const val PRODUCT_ID = "product_id"

        fun newInstance(productId: String) = PointsToBeEarnedFragment().apply {
            arguments = Bundle().apply { putString(PRODUCT_ID, productId) }
        }
    }

    lateinit var viewModel: PointsToBeEarnedViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PointsToBeEarnedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { visibility = View.GONE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either early return leaves the view hidden and makes no request.
        val productId = requireArguments().getString(PRODUCT_ID) ?: return
        if (!RewardsProvider.getConfiguration().isPointsToEarnEnabled()) return
        viewModel.pointsToBeEarned.observe(viewLifecycleOwner, PointsToBeEarnedObserver(this, productId))
        // The request takes a list; here it holds just this product.
        viewModel.getPointsToBeEarned(listOf(productId))
    }

    fun setupPointsToBeEarned(details: PointsToBeEarned?) {
        (view as? TextView)?.apply {
            // Shown only for a positive count: 0 hides it, while 15 shows the string with "15"
            // formatted in the configured locale.
            visibility = if (details != null && details.points > 0) View.VISIBLE else View.GONE
            // Null details clear the text as well as hiding it.
            text = details?.let {
                getString(R.string.rewards_points_to_be_earned, it.points.formatNumber(RewardsProvider.getConfiguration().getLocale()))
            }
        }
    }
}
