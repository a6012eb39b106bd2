/*
 * Discount details screen. onViewCreated binds each LiveData of DiscountDetailsViewModel to one
 * view in the layout, with the view lifecycle as owner. onResume passes the deal, position and
 * referrer from the arguments to the view model, together with the screen name. The fragment must
 * be created through newInstance, because onResume reads the arguments with requireArguments.
 */
package com.dranero.android.pdp.deals.discount

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.DetailsImageComponentV2
import com.dranero.android.pdp.components.LabelComponentV2
import com.dranero.android.pdp.components.PriceViewComponentV2
import com.dranero.android.pdp.components.getVolumeInfoFormatted
import com.dranero.android.pdp.deals.discount.adapter.DiscountDetailsAdapter
import com.dranero.android.pdp.models.pdp.Deal

/**
 * Discount details: the product, its price for the chosen quantity, the stepped-discount table,
 * the per-business limit and the warning when the quantity goes over it, and the quantity editor.
 */
class DiscountDetailsFragment : Fragment(R.layout.pdp_fragment_discount_details) {

    /**
     * Created on first access, which happens in onViewCreated when the first observer is
     * registered.
     */
    val viewModel: DiscountDetailsViewModel by lazy(DiscountDetailsFragmentViewModelProvider(this, null, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use the view lifecycle, not the fragment's, so they are removed when the view
        // is destroyed and are not duplicated when the view is created again.
        val owner = viewLifecycleOwner
        // The steps adapter starts empty. discountPriceData later replaces its items and redraws
        // the whole list.
        val steps = DiscountDetailsAdapter(listOf())
        view.findViewById<RecyclerView>(R.id.pdpDiscountSteps).apply { layoutManager = LinearLayoutManager(context); adapter = steps }

        viewModel.imageData.observe(owner) { view.findViewById<DetailsImageComponentV2>(R.id.imageComponent).render(it) }
        viewModel.titleData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealTitle).render(it) }
        viewModel.descriptionData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealDescription).render(it) }
        viewModel.volumeData.observe(owner) {
            view.findViewById<TextView>(R.id.pdpDealVolume).text = getVolumeInfoFormatted(requireContext(), getString(R.string.filled_bullet), it)
        }
        viewModel.priceData.observe(owner) { view.findViewById<PriceViewComponentV2>(R.id.pdpDealPrice).render(it) }
        viewModel.discountPriceData.observe(owner) {
            // A null list clears the discount table.
            steps.items = it.orEmpty()
            steps.notifyDataSetChanged()
        }
        viewModel.limitData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealLimit).render(it) }
        viewModel.warningData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealWarning).render(it) }
        // Quantity updates go to a separate observer object that receives this fragment.
        viewModel.quantityData.observe(owner, DiscountDetailsFragmentQuantityObserver(this))
    }

    override fun onResume() {
        super.onResume()
        val args = requireArguments()
        // This runs on every resume, so the view model gets the arguments again each time the
        // screen comes back. A missing deal is passed as null, a missing position as 0 and a
        // missing referrer as an empty string.
        viewModel.onResume(args.getParcelable(ARG_DEAL), args.getInt(ARG_POSITION), args.getString(ARG_REFERRER).orEmpty(), SCREEN_NAME)
    }

    companion object {
        private const val SCREEN_NAME = "Discount Details"
        private const val ARG_DEAL = "deal"
        private const val ARG_REFERRER = "referrer"
        private const val ARG_POSITION = "position"

        /**
         * bundleOf stores the deal as a Parcelable and the other two values under their keys,
         * which onResume reads back.
         */
        fun newInstance(deal: Deal, referrer: String, position: Int) = DiscountDetailsFragment().apply {
            arguments = bundleOf(ARG_DEAL to deal, ARG_REFERRER to referrer, ARG_POSITION to position)
        }
    }
}
