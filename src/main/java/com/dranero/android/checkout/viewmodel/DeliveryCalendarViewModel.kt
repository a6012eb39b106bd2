/*
 * Fetches a pricing simulation for a chosen delivery date and payment method, publishing Loading
 * and then the result through state. The request runs on a background dispatcher, while the
 * coroutine itself runs on the main thread. A successful result is also kept in pricingState, and
 * an error is relabelled as no internet when the device is offline. All coroutines are tied to one
 * Job that is cancelled when the view model is cleared.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.extensions.formatTimestamp
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import com.dranero.android.checkout.viewmodel.usecase.PricingSimulationUseCase
import com.dranero.android.dataprovider.remote.api.NetworkStatusChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

data class DeliveryCalendarViewModel(
    private val pricingSimulationCase: PricingSimulationUseCase,
    private val noInternetConnectionContract: NetworkStatusChecker
) : ViewModel(), CoroutineScope {

    /**
     * The own Job lets cancel() in onCleared stop every coroutine started here, and Main keeps the
     * result handling on the UI thread.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    private val mutableState = MutableLiveData<PricingSimulationState>(PricingSimulationState.Empty2)
    val state: LiveData<PricingSimulationState> = mutableState

    /**
     * Only Loaded results are written here, so it keeps the last successful pricing while state
     * goes through Loading or Error.
     */
    var pricingState = MutableLiveData<PricingSimulationState>(PricingSimulationState.Empty2)
        private set

    fun fetchPricing(selectedDate: Long, paymentMethod: PaymentMethod) {
        launch {
            mutableState.postValue(PricingSimulationState.Loading)
            // The timestamp is formatted as yyyy-MM-dd before the request runs on the Default
            // dispatcher.
            val state = withContext(Dispatchers.Default) {
                requestPricing(
                        paymentMethod,
                        selectedDate.formatTimestamp("yyyy-MM-dd")
                )
            }
            if (state is PricingSimulationState.Loaded) {
                pricingState.value = state
            }
            // Connectivity is checked only after a failure, turning the generic error into
            // NO_INTERNET.
            if (state is PricingSimulationState.Error && !noInternetConnectionContract.isConnected()) {
                state.setErrorState(TypeErrorStates.NO_INTERNET)
            }
            mutableState.postValue(state)
        }
    }

    private suspend fun requestPricing(
        paymentMethod: PaymentMethod,
        deliveryDate: String
    ): PricingSimulationState =
        pricingSimulationCase.retrievePricingSimulation(
                paymentMethod = paymentMethod,
                previousPaymentMethod = null,
                deliveryDate = deliveryDate
        )

    override fun onCleared() {
        // Cancelling before super.onCleared ends any pending fetch so it cannot post to state
        // after the view model is cleared.
        cancel()
        super.onCleared()
    }
}
