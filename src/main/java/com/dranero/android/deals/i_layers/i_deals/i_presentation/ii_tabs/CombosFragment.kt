/*
 * The combos tab of the deals list. It feeds both combo lists of the loaded deals to a
 * CombosAdapter and returns the adapter's row count, which decides whether DealsTabFragment shows
 * its empty message.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.ii_tabs

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.i_layers.domain.usecase.ComboUseCase
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters.CombosAdapter

/** The combos tab: fixed combos, then the interactive ones. */
class CombosFragment : DealsTabFragment() {

    override fun createAdapter() = CombosAdapter(configuration, ComboUseCase())

    override fun show(adapter: RecyclerView.Adapter<*>, deals: LoadedDeals): Int {
        (adapter as CombosAdapter).updateData(deals.combos, deals.interactiveCombos)
        // Read after updateData, so the count reflects the new lists.
        return adapter.itemCount
    }

    companion object {
        fun newInstance(isRebranding: Boolean) = CombosFragment().withRebranding(isRebranding)
    }
}
