/*
 * The free goods tab. A FreeGoodsAdapter built from the parent's configuration shows only the
 * loaded free goods, and its row count after the update decides whether the empty message shows.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.ii_tabs

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters.FreeGoodsAdapter

/** The free goods tab. */
class FreeGoodsFragment : DealsTabFragment() {

    override fun createAdapter() = FreeGoodsAdapter(configuration)

    override fun show(adapter: RecyclerView.Adapter<*>, deals: LoadedDeals): Int {
        (adapter as FreeGoodsAdapter).updateData(deals.freeGoods)
        return adapter.itemCount
    }

    companion object {
        fun newInstance(isRebranding: Boolean) = FreeGoodsFragment().withRebranding(isRebranding)
    }
}
