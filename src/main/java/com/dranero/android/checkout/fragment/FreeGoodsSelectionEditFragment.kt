/*
 * Shows the free goods passed in through the arguments as an editable list and confirms the edit.
 * onViewCreated reads the list back, sets the toolbar title and close icon, and sets the confirm
 * button's starting enabled state. FreeGoodsAdapter gets the list and two callbacks that change
 * that same button. A tap on the button sends the edited event through the adapter and then resets
 * checkout through the injected navigation.
 */
package com.dranero.android.checkout.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.DrawableIds
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import app.resources.drawable.StringResources2 as StringResources
import app.analytics.tracking2.CheckoutCallbacks
import app.ui.extensions.setNavigationUpDefaults
import com.dranero.android.checkout.core.CheckoutKoinComponent
import com.dranero.android.checkout.core.CheckoutNavigation
import com.dranero.android.checkout.entity.FreeGood2
import com.dranero.android.checkout.freegood.FreeGoodsAdapter
import com.dranero.android.sdk.commons.extensions.ContextExtensions
import com.google.android.material.appbar.MaterialToolbar
import org.koin.android.ext.android.inject

class FreeGoodsSelectionEditFragment : Fragment(LayoutResources.free_goods_selection_fragment),
    CheckoutKoinComponent {

    private val navigation: CheckoutNavigation by inject()

    private val checkoutAnalytics by inject<CheckoutCallbacks>()

    companion object {
        private const val SELECTION = "FREE_GOODS"

        // The list is copied into an ArrayList because a Bundle stores parcelable lists only as
        // ArrayList; FreeGood2 must be Parcelable for getParcelableArrayList to read it back.
        fun createArguments(freeGoods: List<FreeGood2>) = bundleOf(SELECTION to arrayListOf(*freeGoods.toTypedArray()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(IdResources.checkoutToolbar)?.title =
            getString(StringResources.toolbar_title_select_free_goods_edit)
        activity?.setNavigationUpDefaults(
            view.findViewById(IdResources.checkoutToolbar),
            context?.let { ContextExtensions.getDrawableCompat(it, DrawableIds.ic_baseline_close_24) })

        // If the arguments Bundle or its key is missing, the list is empty, and all() on an empty
        // list is true, so the button then starts enabled.
        val freeGoods = arguments?.getParcelableArrayList<FreeGood2>(SELECTION) ?: emptyList()

        // This sets only the starting state. With two goods of which one is not fulfilled, the
        // button starts disabled, and later changes come through the adapter's first callback.
        requireView().findViewById<AppCompatButton>(IdResources.selectFreeGoods)
            ?.isEnabled = freeGoods.all { it.isQuantityFulfilled }

        // Each callback looks the button up again through requireView. The first sets whether it
        // is enabled, and the second uses GONE rather than INVISIBLE so the button gives up its
        // layout space while the bottom sheet shows.
        val adapter = FreeGoodsAdapter(
            freeGoods,
            { enable -> requireView().findViewById<AppCompatButton>(IdResources.selectFreeGoods)?.isEnabled = enable },
            { bottomSheetVisible ->
                requireView().findViewById<AppCompatButton>(IdResources.selectFreeGoods)?.visibility =
                    if (bottomSheetVisible) View.GONE else View.VISIBLE
            },
            checkoutAnalytics
        )

        requireView().findViewById<RecyclerView>(IdResources.freeGoodsSelection)?.adapter = adapter

        requireView().findViewById<AppCompatButton>(IdResources.selectFreeGoods)?.setOnClickListener {
            adapter.sendFreeGoodsEditedEvent()
            navigation.resetCheckout()
        }
    }

    /**
     * Both lifecycle overrides only call through to super and add no behaviour.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
