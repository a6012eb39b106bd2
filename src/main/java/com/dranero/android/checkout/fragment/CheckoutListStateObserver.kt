/*
 * Relays every FreeGoodsState emission, null included, straight to the fragment's
 * handleCheckoutListState without filtering or transforming it.
 */
package com.dranero.android.checkout.fragment

import androidx.lifecycle.Observer
import com.dranero.android.checkout.viewmodel.state.FreeGoodsState

internal class CheckoutListStateObserver(private val fragment: CheckoutListFragment) : Observer<FreeGoodsState> {

    override fun onChanged(freeGoodsState: FreeGoodsState?) {
        fragment.handleCheckoutListState(freeGoodsState)
    }

}
