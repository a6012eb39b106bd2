/*
 * The discounts tab. It builds a DiscountsAdapter from the parent's configuration, with a
 * discount-price use case and a promotion use case, and hands it only the discounts of the loaded
 * deals.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.ii_tabs

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.i_layers.domain.usecase.GetDiscountPrice
import com.dranero.android.deals.i_layers.domain.usecase.PromotionUseCase
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters.DiscountsAdapter

/** The discounts tab. */
class DiscountsFragment : DealsTabFragment() {

    override fun createAdapter() = DiscountsAdapter(configuration, GetDiscountPrice(), PromotionUseCase(configuration))

    override fun show(adapter: RecyclerView.Adapter<*>, deals: LoadedDeals): Int {
        (adapter as DiscountsAdapter).updateData(deals.discounts)
        // Read after updateData. When it returns zero, DealsTabFragment shows tvDealsEmpty and
        // otherwise hides it.
        return adapter.itemCount
    }

    companion object {
        fun newInstance(isRebranding: Boolean) = DiscountsFragment().withRebranding(isRebranding)
    }
}
