/*
 * Forwards each PricingSimulationState to the delivery calendar fragment's handlePricing; unlike
 * PricingStateObserver, the parameter type here excludes null.
 */
package com.dranero.android.checkout.fragment

import androidx.lifecycle.Observer
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState

internal class DeliveryCalendarFragmentPricingStateObserver(private val fragment: DeliveryCalendarFragment) : Observer<PricingSimulationState> {

    override fun onChanged(state: PricingSimulationState) {
        fragment.handlePricing(state)
    }

}
