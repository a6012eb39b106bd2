/*
 * Contract for pricing a payment method for a delivery date, given the previously chosen method if
 * any, returned as a PricingSimulationState.
 */
package com.dranero.android.checkout.viewmodel.usecase

import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState

interface PricingSimulationUseCase {

    suspend fun retrievePricingSimulation(paymentMethod: PaymentMethod,
                                          previousPaymentMethod: PaymentMethod?,
                                          deliveryDate: String): PricingSimulationState
}
