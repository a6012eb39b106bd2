/*
 * Passes each nullable DeliveryWindowsState update unchanged to the fragment's
 * handleDeliveryWindowsStateObserver, leaving any null checks to the fragment.
 */
package com.dranero.android.checkout.fragment

import androidx.lifecycle.Observer
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState

internal class DeliveryWindowsStateObserver(private val fragment: CheckoutListFragment) : Observer<DeliveryWindowsState?> {
    override fun onChanged(state: DeliveryWindowsState?) {
        fragment.handleDeliveryWindowsStateObserver(state)
    }
}
