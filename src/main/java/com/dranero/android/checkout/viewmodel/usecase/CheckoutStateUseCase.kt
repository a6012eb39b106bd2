/*
 * Suspending contract that produces the delivery windows state.
 */
package com.dranero.android.checkout.viewmodel.usecase

import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState

interface CheckoutStateUseCase {

    suspend fun fetchState(): DeliveryWindowsState
}
