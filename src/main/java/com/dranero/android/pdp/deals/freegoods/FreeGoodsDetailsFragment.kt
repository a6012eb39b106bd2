/*
 * Shows one free-good deal that arrives as a Parcelable Deal. onViewCreated builds two list
 * adapters and ties each view-model LiveData to its view. onResume then passes the deal, list
 * position, referrer and screen name to the view model, which fills that data. Quantity editor
 * actions go back to the view model as add, update or remove calls. Arguments must come from
 * newInstance, because onResume calls requireArguments, which throws when no arguments are set.
 */
package com.dranero.android.pdp.deals.freegoods

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.DetailsImageComponentV2
import com.dranero.android.pdp.components.FreeGoodInfoTableRowComponent
import com.dranero.android.pdp.components.FreeGoodInfoTableRowProps
import com.dranero.android.pdp.components.FreeGoodListItemComponent
import com.dranero.android.pdp.components.FreeGoodListItemProps
import com.dranero.android.pdp.components.LabelComponentV2
import com.dranero.android.pdp.components.PriceViewComponentV2
import com.dranero.android.pdp.components.QuantityEditorAction
import com.dranero.android.pdp.components.QuantityEditorComponentV2
import com.dranero.android.pdp.components.getVolumeInfoFormatted
import com.dranero.android.pdp.deals.freegoods.adapter.FreeGoodDetailsItemViewHolder
import com.dranero.android.pdp.deals.freegoods.adapter.FreeGoodOptionsViewHolder
import com.dranero.android.pdp.models.pdp.Deal

/**
 * Free-good details: the product bought, its price, the bonus-step table (how many bought gives
 * which items free), the free items, and the quantity editor that writes the deal to the truck.
 */
class FreeGoodsDetailsFragment : Fragment(R.layout.pdp_fragment_free_goods_details) {

    /**
     * Created on first use, which is onViewCreated, not when the fragment is constructed.
     */
    val viewModel: FreeGoodsDetailsViewModel by lazy(FreeGoodsDetailsViewModelProducer(this, null, null))

    /**
     * Adapter with a single view type: create builds a holder for the parent, and bind fills that
     * holder with the item at the bound position.
     */
    private class Adapter<P, H : RecyclerView.ViewHolder>(
        private val create: (ViewGroup) -> H,
        private val bind: (H, P) -> Unit
    ) : RecyclerView.Adapter<H>() {
        // Assigning a list redraws every row through notifyDataSetChanged. Nothing is compared, so
        // assigning an equal list still rebinds all rows.
        var items: List<P> = listOf()
            set(value) { field = value; notifyDataSetChanged() }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = create(parent)
        override fun onBindViewHolder(holder: H, position: Int) = bind(holder, items[position])
        override fun getItemCount() = items.size
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use the view lifecycle rather than the fragment. They are removed when the
        // view is destroyed, so a recreated view does not collect duplicate observers.
        val owner = viewLifecycleOwner
        val options = Adapter<FreeGoodInfoTableRowProps, FreeGoodOptionsViewHolder>(
            { FreeGoodOptionsViewHolder(FreeGoodInfoTableRowComponent(it.context)) }, { h, p -> h.bind(p) })
        val items = Adapter<FreeGoodListItemProps, FreeGoodDetailsItemViewHolder>(
            { FreeGoodDetailsItemViewHolder(FreeGoodListItemComponent(it.context)) }, { h, p -> h.bind(p) })
        // A RecyclerView with no layout manager lays out no rows, so each list gets its own
        // vertical LinearLayoutManager.
        view.findViewById<RecyclerView>(R.id.pdpFreeGoodOptions).apply { layoutManager = LinearLayoutManager(context); adapter = options }
        view.findViewById<RecyclerView>(R.id.pdpFreeGoodItems).apply { layoutManager = LinearLayoutManager(context); adapter = items }
        val editor = view.findViewById<QuantityEditorComponentV2>(R.id.quantityEditor)

        // The view is looked up again on each emission rather than held in a local, as the lists
        // and editor are.
        viewModel.imageData.observe(owner) { view.findViewById<DetailsImageComponentV2>(R.id.imageComponent).render(it) }
        viewModel.titleData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealTitle).render(it) }
        viewModel.descriptionData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealDescription).render(it) }
        // The volume text is joined with the filled bullet string. requireContext is safe to call
        // here because view-lifecycle observers only fire while the view is attached.
        viewModel.volumeInfoData.observe(owner) {
            view.findViewById<TextView>(R.id.pdpDealVolume).text = getVolumeInfoFormatted(requireContext(), getString(R.string.filled_bullet), it)
        }
        viewModel.priceData.observe(owner) { view.findViewById<PriceViewComponentV2>(R.id.pdpDealPrice).render(it) }
        viewModel.limitData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealLimit).render(it) }
        // The bonus-step rows and the free items each replace their adapter's whole list.
        viewModel.optionsData.observe(owner) { options.items = it }
        viewModel.itemsData.observe(owner) { items.items = it }
        viewModel.quantityData.observe(owner) { editor.render(it) }
        // The second argument of onQuantityUpdated is ignored; only the new quantity reaches the
        // view model.
        editor.action = QuantityEditorAction(
            onQuantityAdded = { viewModel.addFreeGood(it) },
            onQuantityUpdated = { quantity, _ -> viewModel.updateFreeGood(quantity) },
            onQuantityRemoved = { viewModel.removeFreeGood() }
        )
    }

    override fun onResume() {
        super.onResume()
        val args = requireArguments()
        // Runs on every return to the screen, so the view model is reloaded each time. A missing
        // deal arrives as null, a missing position as 0 and a missing referrer as an empty string.
        viewModel.onResume(args.getParcelable(ARG_DEAL), args.getInt(ARG_POSITION), args.getString(ARG_REFERRER).orEmpty(), SCREEN_NAME)
    }

    companion object {
        private const val SCREEN_NAME = "Free Good Details"
        private const val ARG_DEAL = "deal"
        private const val ARG_REFERRER = "referrer"
        private const val ARG_POSITION = "position"

        /**
         * Stores the arguments under the same keys that onResume reads back.
         */
        fun newInstance(deal: Deal, referrer: String, position: Int) = FreeGoodsDetailsFragment().apply {
            arguments = bundleOf(ARG_DEAL to deal, ARG_REFERRER to referrer, ARG_POSITION to position)
        }
    }
}
