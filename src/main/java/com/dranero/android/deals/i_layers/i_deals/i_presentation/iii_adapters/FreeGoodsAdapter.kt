/*
 * Lists free-good promotions in FreeGoodsViewHolder cells, each given the configuration and this
 * adapter as its listener. New data arrives through the AdapterDataChanged updateData method, and
 * onQuantityChanged redraws every row. A tap maps the row's Promotion to a free-good domain object
 * and sends it to configuration.dealsListener.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders.FreeGoodsViewHolder
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.AdapterDataChanged
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.ChangeQuantityListener
import com.dranero.android.deals.i_layers.mapper.FreeGoodsMapper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.extensions.inflate
import com.dranero.android.deals.iii_components.extensions.listen

class FreeGoodsAdapter(
    private val configuration: DealsConfiguration
) : RecyclerView.Adapter<FreeGoodsViewHolder>(), ChangeQuantityListener, AdapterDataChanged {

    private val freeGoods = mutableListOf<Promotion>()
    private val freeGoodsMapper = FreeGoodsMapper()

    private fun onItemSelected(position: Int) = configuration.apply {
        var listener = this.dealsListener
        listener.showFreeGoodDetails(
            freeGoodsMapper.toFreeGoodDomain(freeGoods[position]),
            position
        )
    }

    override fun getItemCount(): Int = freeGoods.size

    /**
     * Each quantity change reported by a holder rebinds all rows.
     */
    override fun onQuantityChanged() {
        notifyDataSetChanged()
    }

    /**
     * Replaces the list in place, and null leaves it empty. A full notifyDataSetChanged follows
     * because the adapter keeps no record of which rows changed.
     */
    override fun updateData(freeGoods: List<Promotion>?) {
        this.freeGoods.clear()
        if (freeGoods != null) {
            this.freeGoods.addAll(freeGoods)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeGoodsViewHolder {
        val view = parent.inflate(R.layout.deals_free_goods_cell)
        // Taps on rows no longer in the adapter report NO_POSITION and are dropped, so freeGoods
        // is not indexed at -1.
        return listen(FreeGoodsViewHolder(view, configuration, this)) { pos, _ ->
            if (pos != RecyclerView.NO_POSITION) {
                onItemSelected(pos)
            }
        }
    }

    override fun onBindViewHolder(holder: FreeGoodsViewHolder, position: Int) {
        holder.bind(freeGoods[position])
    }
}
