package com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners

import com.dranero.android.deals.datasource.model.Promotion

/** A list adapter whose promotions are replaced. */
interface AdapterDataChanged {

    fun updateData(freeGoods: List<Promotion>?)
}
