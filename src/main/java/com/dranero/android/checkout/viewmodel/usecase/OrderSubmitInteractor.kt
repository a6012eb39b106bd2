/*
 * Sends the chosen delivery time, cart id and order info for the configured user to the order
 * repository. It returns Success wrapping the repository's reply, or Error. It uses the same try,
 * coroutineScope, async and await pattern as the delivery windows fetch.
 */
package com.dranero.android.checkout.viewmodel.usecase

import app.checkout.order.OrderRepository
import com.dranero.android.checkout.core.ConfigurationSettings
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.viewmodel.state.OrderSubmitState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class OrderSubmitInteractor(
    private val configurationSettings: ConfigurationSettings,
    private val orderSubmitRepositoryApi: OrderRepository,
) : OrderUpdateUseCase {

	override suspend fun updateOrder(selectedTime: Long, cartId: String, orderInfo: OrderInfo): OrderSubmitState {
		val state: OrderSubmitState = try {
			coroutineScope {
				// Read inside the scope and the try, so an exception from this getter also yields
				// an Error state.
				val userId = configurationSettings.userId

				val apiResponse = async {
					orderSubmitRepositoryApi.updateDeliveryWindow(userId , selectedTime, cartId, orderInfo)
				}
				OrderSubmitState.Success(apiResponse.await())
			}
		} catch (e: CancellationException) {
			// CancellationException is a subclass of Exception, so this clause must stay before
			// the general one or it would be caught there.
			throw e
		} catch (e: Exception) {
			// Every other exception becomes an Error state, while cancellation propagates; a null message gets
			// the fixed fallback text.
			OrderSubmitState.Error(e.message ?: "Something went wrong")
		}
		return state
	}
}
