/*
 * Re-renders the discount details fragment's quantity editor with each emitted QuantityEditorProps
 * and rebinds the editor's callbacks to the fragment's view model.
 */
package com.dranero.android.pdp.deals.discount

import androidx.lifecycle.Observer
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.QuantityEditorAction
import com.dranero.android.pdp.components.QuantityEditorComponentV2
import com.dranero.android.pdp.components.QuantityEditorProps

class DiscountDetailsFragmentQuantityObserver<T>(private val fragment: DiscountDetailsFragment) : Observer<T> {
    override fun onChanged(props: T) {
        // The unchecked cast throws a ClassCastException if the observed data emits anything other
        // than QuantityEditorProps.
        val newProps = props as QuantityEditorProps
        // view!! throws if the fragment has no view, so this observer must only receive values
        // while the fragment's view exists.
        fragment.view!!.findViewById<QuantityEditorComponentV2>(R.id.quantityEditor).render(newProps)
        // Updating, adding and removing go to the truck; a chosen quantity refreshes the price.
        fragment.view!!.findViewById<QuantityEditorComponentV2>(R.id.quantityEditor).action =
            QuantityEditorAction(
            { quantity, _ -> fragment.viewModel.updateDeal(quantity) },
            { fragment.viewModel.addDeal(it) },
            { fragment.viewModel.removeDeal() },
            { fragment.viewModel.onDealChanged(it) },
            { fragment.viewModel.onDealChanged(it) },
            { fragment.viewModel.onDealChanged(it) }
        )
    }
}
