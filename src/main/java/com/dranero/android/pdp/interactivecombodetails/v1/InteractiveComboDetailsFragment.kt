/*
 * Shows an interactive combo identified by a promotion id. onViewCreated wires the item list, the
 * truck button and an optional truck view to the view model's LiveData. onResume passes the id,
 * position and referrer so the view model loads the combo. Each quantity change in a row goes back
 * to the view model with the row's sku and position. The view model then posts a new item list and
 * button state, and this fragment redraws both.
 */
package com.dranero.android.pdp.interactivecombodetails.v1

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.DetailsImageComponentV2
import com.dranero.android.pdp.components.LabelButtonComponentV2
import com.dranero.android.pdp.components.LabelButtonV2Action
import com.dranero.android.pdp.components.LabelButtonV2Props
import com.dranero.android.pdp.components.LabelComponentV2
import com.dranero.android.pdp.components.SimpleProductListItemAction
import com.dranero.android.pdp.core.repository.CustomViewProvider
import com.dranero.android.pdp.interactivecombodetails.domain.InteractiveCombosUseCase.InteractiveComboState
import com.dranero.android.pdp.interactivecombodetails.v1.adapter.ItemsAdapter

/**
 * Interactive combo details: choose the products and their quantities, then Add All (or Update)
 * writes the whole combo to the truck; the button shows a tick when the truck already holds it.
 */
class InteractiveComboDetailsFragment : Fragment(R.layout.pdp_fragment_interactive_combo_details) {

    /**
     * The producer's result is cast to the view model type on first access.
     */
    val viewModel by lazy { InteractiveComboDetailsViewModelLazy(this, null, null)() as InteractiveComboDetailsViewModel }
    /**
     * Used once per created view, to add the host's truck view.
     */
    private val customViewProvider: CustomViewProvider by lazy(InjectCustomViewProviderLambda(this, null, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // Both onQuantityEdited and onQuantityFinished go to onQuantityEdited, so typing a
        // quantity and finishing the edit take the same path.
        val items = ItemsAdapter(listOf(), SimpleProductListItemAction(
            onQuantityEdited = { sku, quantity, position -> viewModel.onQuantityEdited(sku, quantity, position) },
            onQuantityFinished = { sku, quantity, position -> viewModel.onQuantityEdited(sku, quantity, position) },
            onQuantityIncreased = { sku, quantity, position -> viewModel.onQuantityIncreased(sku, quantity, position) },
            onQuantityDecreased = { sku, quantity, position -> viewModel.onQuantityDecreased(sku, quantity, position) }
        ))
        view.findViewById<RecyclerView>(R.id.pdpInteractiveItems).apply { layoutManager = LinearLayoutManager(context); adapter = items }
        val button = view.findViewById<LabelButtonComponentV2>(R.id.buttonUpdateTruck)

        viewModel.imageData.observe(owner) { view.findViewById<DetailsImageComponentV2>(R.id.imageComponent).render(it) }
        viewModel.titleData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealTitle).render(it) }
        viewModel.descriptionData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealDescription).render(it) }
        viewModel.minimumData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpDealLimit).render(it) }
        viewModel.itemsData.observe(owner) {
            // The whole list is replaced, and notifyDataSetChanged then redraws every row.
            items.items = it
            items.notifyDataSetChanged()
        }
        viewModel.stateData.observe(owner) { state ->
            button.clearDrawables()
            // A disabled state sets no action, so a tap does nothing.
            button.setAction(if (state.buttonEnabled) LabelButtonV2Action { viewModel.onButtonPressed() } else null)
            when (state) {
                is InteractiveComboState.Tick -> {
                    // Tick shows the icon and always renders the button disabled, whatever
                    // buttonEnabled is.
                    button.setCenterDrawable(R.drawable.tick_icon_small)
                    button.render(LabelButtonV2Props(enabled = false))
                }
                is InteractiveComboState.Update -> button.render(LabelButtonV2Props(R.string.update_button, state.buttonEnabled))
                is InteractiveComboState.AddAll -> button.render(LabelButtonV2Props(R.string.pdp_add_all, state.buttonEnabled))
            }
        }
        // When the provider returns null, nothing is added. A new truck view is added each time
        // the view is created.
        customViewProvider.createTruckView(requireContext())?.let { view.findViewById<ViewGroup>(R.id.pdpTruckSpace).addView(it) }
    }

    override fun onResume() {
        super.onResume()
        val args = requireArguments()
        // A missing promotion id becomes an empty string, a missing position 0 and a missing
        // referrer an empty string.
        viewModel.onResume(args.getString(ARG_PROMOTION_ID).orEmpty(), args.getInt(ARG_POSITION), args.getString(ARG_REFERRER).orEmpty())
    }

    companion object {
        private const val ARG_PROMOTION_ID = "promotionId"
        private const val ARG_REFERRER = "referrer"
        private const val ARG_POSITION = "position"

        fun newInstance(promotionId: String, referrer: String, position: Int) = InteractiveComboDetailsFragment().apply {
            arguments = bundleOf(ARG_PROMOTION_ID to promotionId, ARG_REFERRER to referrer, ARG_POSITION to position)
        }
    }
}
