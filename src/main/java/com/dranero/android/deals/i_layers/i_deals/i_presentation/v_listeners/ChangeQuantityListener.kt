package com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners

/** Told by a row when its quantity was added or updated, so the list redraws. */
interface ChangeQuantityListener {

    fun onQuantityChanged()
}
