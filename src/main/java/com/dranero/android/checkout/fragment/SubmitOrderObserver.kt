/*
 * Hands each OrderSubmitState emission to the fragment's handleSubmitOrder; the non-null parameter
 * type means it does not expect null states.
 */
package com.dranero.android.checkout.fragment

import androidx.lifecycle.Observer
import com.dranero.android.checkout.viewmodel.state.OrderSubmitState

internal class SubmitOrderObserver(private val fragment: CheckoutListFragment) : Observer<OrderSubmitState> {

    override fun onChanged(state: OrderSubmitState) {
        fragment.handleSubmitOrder(state)
    }

}
