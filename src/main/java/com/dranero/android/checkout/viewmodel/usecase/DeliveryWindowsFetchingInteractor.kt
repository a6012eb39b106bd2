/*
 * Loads the delivery windows for the configured user and wraps the outcome in a
 * DeliveryWindowsState: Loaded with the repository's list, or Error. The repository call runs in
 * an async child inside coroutineScope and is awaited at once, so fetchState returns only after
 * the call finishes.
 */
package com.dranero.android.checkout.viewmodel.usecase

import app.checkout.order.DeliveryWindowsRepository
import com.dranero.android.checkout.core.ConfigurationSettings
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class DeliveryWindowsFetchingInteractor(
    private val configurationSettings: ConfigurationSettings,
    val deliveryWindowRepository: DeliveryWindowsRepository,
) : CheckoutStateUseCase {

    override suspend fun fetchState(): DeliveryWindowsState {
        val state: DeliveryWindowsState =
            try {
                // Read inside the try, so an exception from this getter also becomes an Error
                // state.
                val userId = configurationSettings.userId

                // coroutineScope rethrows a failure of the async child here, so it reaches the
                // catch clauses below.
                coroutineScope {
                    val result = async {
                        deliveryWindowRepository.getDeliveryWindows(userId)
                    }
                    val resultList = result.await()
                    DeliveryWindowsState.Loaded(resultList)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's cancellation still works instead of
                // turning into an Error state.
                throw e
            } catch (e: Exception) {
                // Any other exception ends here as an Error state
                // instead of propagating; a null message falls back to a fixed text.
                DeliveryWindowsState.Error(e.message ?: "Something went wrong")
            }

        return state
    }

}
