/*
 * Shows a combo's details and lets the customer set how many to put in the truck. The fragment
 * only renders: each LiveData of ComboDetailsViewModel feeds one component or one of the two
 * ComboDetailsAdapter lists. Actions from QuantityEditorComponentV2 go back to the view model. The
 * combo arrives in the arguments as a Parcelable or as an id, both set by newInstance. The view
 * model is started with them only when the fragment is first created.
 */
package com.dranero.android.pdp.combodetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R
import com.dranero.android.pdp.combodetails.adapter.ComboDetailsAdapter
import com.dranero.android.pdp.components.DetailsImageComponentV2
import com.dranero.android.pdp.components.LabelComponentV2
import com.dranero.android.pdp.components.PriceViewComponentV2
import com.dranero.android.pdp.components.QuantityEditorAction
import com.dranero.android.pdp.components.QuantityEditorComponentV2
import com.dranero.android.pdp.models.pdp.Combo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Combo details: the combo's picture, title, description and price, its daily and monthly limit,
 * its products and free goods with their stock, and the quantity editor that adds it to the truck.
 */
class ComboDetailsFragment : Fragment(R.layout.pdp_combo_details_fragment) {

    /**
     * Supplied by Koin's viewModel delegate, so it is tied to this fragment and survives
     * configuration changes.
     */
    val viewModel: ComboDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use the view's lifecycle, so those from a destroyed view are removed and
        // do not pile up when the view is recreated.
        val owner = viewLifecycleOwner
        // Products and free goods get separate adapters, and each one's list is replaced whole by
        // its LiveData.
        val items = ComboDetailsAdapter()
        val freeGoods = ComboDetailsAdapter()
        view.findViewById<RecyclerView>(R.id.pdpComboItems).apply { layoutManager = LinearLayoutManager(context); adapter = items }
        view.findViewById<RecyclerView>(R.id.pdpComboFreeGoods).apply { layoutManager = LinearLayoutManager(context); adapter = freeGoods }
        val editor = view.findViewById<QuantityEditorComponentV2>(R.id.quantityEditor)

        viewModel.imageData.observe(owner) { view.findViewById<DetailsImageComponentV2>(R.id.imageComponent).render(it) }
        viewModel.titleData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpComboTitle).render(it) }
        viewModel.descriptionData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpComboDescription).render(it) }
        viewModel.priceData.observe(owner) { view.findViewById<PriceViewComponentV2>(R.id.pdpComboPrice).render(it) }
        viewModel.dailyRemainingData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpComboDaily).render(it) }
        viewModel.monthlyRemainingData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpComboMonthly).render(it) }
        viewModel.inventoryCountData.observe(owner) { view.findViewById<LabelComponentV2>(R.id.pdpComboInventory).render(it) }
        viewModel.itemsData.observe(owner) { items.items = it }
        viewModel.freeGoodsData.observe(owner) { freeGoods.items = it }
        viewModel.quantityData.observe(owner) { editor.render(it) }
        // Add, update and remove change the combo in the truck. Increase, decrease and edit only
        // report the new quantity. The update's second argument is ignored.
        editor.action = QuantityEditorAction(
            onQuantityAdded = { viewModel.addCombo(it) },
            onQuantityUpdated = { quantity, _ -> viewModel.updateCombo(quantity) },
            onQuantityRemoved = { viewModel.removeCombo() },
            onQuantityIncrease = { viewModel.onQuantityUpdated(it) },
            onQuantityDecrease = { viewModel.onQuantityUpdated(it) },
            onQuantityEdited = { viewModel.onQuantityUpdated(it) }
        )
        // A null savedInstanceState marks the first creation; on recreation the retained view
        // model is not started again.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // newInstance sets only one of comboId and combo, so the other reads as null here. The
            // position defaults to 0 and the referrer to an empty string when they are absent.
            viewModel.onResume(
                args.getString(ARG_COMBO_ID),
                args.getParcelable(ARG_COMBO),
                args.getInt(ARG_POSITION),
                args.getString(ARG_REFERRER).orEmpty(),
                SCREEN_NAME
            )
        }
    }

    companion object {
        private const val SCREEN_NAME = "Combo Details"
        private const val ARG_COMBO_ID = "comboId"
        private const val ARG_COMBO = "combo"
        private const val ARG_REFERRER = "referrer"
        private const val ARG_POSITION = "position"
        private const val ARG_DELETE_ON_BACK = "shouldDeleteOnBack"

        /**
         * Builds the fragment around a combo object and leaves the combo-id key unset.
         */
        fun newInstance(combo: Combo, referrer: String, position: Int, shouldDeleteOnBack: Boolean) =
            ComboDetailsFragment().apply {
                arguments = bundleOf(ARG_COMBO to combo, ARG_REFERRER to referrer, ARG_POSITION to position,
                    ARG_DELETE_ON_BACK to shouldDeleteOnBack)
            }

        /**
         * Builds the fragment from a combo id alone and leaves the combo key unset.
         */
        fun newInstance(comboId: String, referrer: String, position: Int, shouldDeleteOnBack: Boolean) =
            ComboDetailsFragment().apply {
                arguments = bundleOf(ARG_COMBO_ID to comboId, ARG_REFERRER to referrer, ARG_POSITION to position,
                    ARG_DELETE_ON_BACK to shouldDeleteOnBack)
            }
    }
}
