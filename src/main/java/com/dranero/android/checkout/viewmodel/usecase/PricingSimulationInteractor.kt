/*
 * Fetches order info from CheckoutOrderSource for a payment method, an optional previous payment
 * method and a delivery date, using the user id from ConfigurationSettings. The result is wrapped
 * as PricingSimulationState.Loaded. Any exception other than cancellation becomes
 * PricingSimulationState.Error, carrying the exception's message or a fixed fallback text.
 */
package com.dranero.android.checkout.viewmodel.usecase

import app.checkout.order.CheckoutOrderSource
import com.dranero.android.checkout.core.ConfigurationSettings
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PricingSimulationInteractor constructor(

    private val configurationSettings: ConfigurationSettings,
    private val pricingSimulationRepository: CheckoutOrderSource
) : PricingSimulationUseCase {

    override suspend fun retrievePricingSimulation(
        paymentMethod: PaymentMethod,
        previousPaymentMethod: PaymentMethod?,
        deliveryDate: String
    ): PricingSimulationState = try {
        // A failure inside async propagates out of coroutineScope, so the surrounding try catches
        // it; cancellation is rethrown so the coroutine stops.
        coroutineScope {
            val userId = configurationSettings.userId
            // The payment method is passed as its toString() text, while the previous method is
            // passed as the object itself and may be null.
            val getOrderInfo = async { pricingSimulationRepository.fetchOrderInfo(userId, paymentMethod.toString(), previousPaymentMethod, deliveryDate) }
            val orderInfo = getOrderInfo.await()
            PricingSimulationState.Loaded(orderInfo)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        PricingSimulationState.Error(exception.message ?: "Something went wrong")
    }
}
