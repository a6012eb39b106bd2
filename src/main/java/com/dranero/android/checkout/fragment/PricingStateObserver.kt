/*
 * Sends every nullable PricingSimulationState emission unchanged to the checkout list fragment's
 * handlePricingState, so null values reach the fragment too.
 */
package com.dranero.android.checkout.fragment

import androidx.lifecycle.Observer
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState

internal class PricingStateObserver(private val fragment: CheckoutListFragment) : Observer<PricingSimulationState?> {

    override fun onChanged(state: PricingSimulationState?) {
        fragment.handlePricingState(state)
    }

}
