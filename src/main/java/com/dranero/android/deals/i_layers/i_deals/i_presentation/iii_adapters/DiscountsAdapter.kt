/*
 * Lists discount promotions, binding each one to a DiscountsViewHolder. Each holder gets the price
 * and promotion use cases, plus this adapter as its quantity listener. updateData replaces the
 * backing list, and onQuantityChanged rebinds every row. A tap on a row that still has a position
 * maps its Promotion to a domain discount and passes it to configuration.dealsListener.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.domain.usecase.GetDiscountPrice
import com.dranero.android.deals.i_layers.domain.usecase.PromotionUseCase
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders.DiscountsViewHolder
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.ChangeQuantityListener
import com.dranero.android.deals.i_layers.mapper.DiscountMapper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.extensions.inflate
import com.dranero.android.deals.iii_components.extensions.listen

class DiscountsAdapter(
    private val configuration: DealsConfiguration,
    private val discountPriceUseCase: GetDiscountPrice,
    private val promotionUseCase: PromotionUseCase
) : RecyclerView.Adapter<DiscountsViewHolder>(),
    ChangeQuantityListener {
    private val discounts = mutableListOf<Promotion>()
    private val discountMapper = DiscountMapper()

    /**
     * The position must index into discounts; onCreateViewHolder filters out NO_POSITION before
     * calling. The configuration returned by apply is not used.
     */
    private fun onItemSelected(position: Int) = configuration.apply {
        var listener = this.dealsListener
        listener.showDiscountDetails(discountMapper.toDiscountDomain(discounts[position]), position)
    }

    override fun getItemCount(): Int = discounts.size

    /**
     * Holders receive this adapter as their ChangeQuantityListener; each call rebinds all rows, so
     * visible cells redraw.
     */
    override fun onQuantityChanged() {
        notifyDataSetChanged()
    }

    /**
     * A null list clears the adapter, leaving zero rows.
     */
    fun updateData(discounts: List<Promotion>?) {
        this.discounts.clear()
        if (discounts != null) {
            this.discounts.addAll(discounts)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountsViewHolder {
        val view = parent.inflate(R.layout.deals_discounts_cell)
        // Taps report NO_POSITION once a row is gone from the adapter; those taps are ignored so
        // discounts is never read at -1.
        return listen(
            DiscountsViewHolder(
                view,
                configuration,
                this,
                discountPriceUseCase,
                promotionUseCase
            )
        ) { pos, _ ->
            if (pos != RecyclerView.NO_POSITION) {
                onItemSelected(pos)
            }
        }
    }

    override fun onBindViewHolder(holder: DiscountsViewHolder, position: Int) {
        holder.bind(discounts[position])
    }
}
