/*
 * Tracks the pricing simulation as Empty2, Loading, Loaded with an OrderInfo, or Error with a
 * message and a TypeErrorStates kind, mirroring OrderSubmitState. logState logs each case under
 * the PricingSimulationState tag and returns the receiver unchanged.
 */
package com.dranero.android.checkout.viewmodel.state

import com.dranero.android.checkout.entity.OrderInfo
import com.fullstory.instrumentation.InstrumentInjector

sealed class PricingSimulationState {
    object Empty2 : PricingSimulationState()
    object Loading : PricingSimulationState()
    data class Loaded(
            private val orderInfo: OrderInfo
    ) : PricingSimulationState() {
        fun getOrderInfo() = orderInfo
    }

    data class Error(
            private val errorMessage: String
    ) : PricingSimulationState() {
        /**
         * Stays GENERIC until setErrorState changes it. Because it sits outside the constructor,
         * it does not affect equality or copy().
         */
        private var errorState = TypeErrorStates.GENERIC
        fun getErrorMessage() = errorMessage

        fun getErrorState() = errorState

        fun setErrorState(state: TypeErrorStates) {
            errorState = state
        }
    }

    fun logState(): PricingSimulationState = when (this) {
        is Empty2 -> {
            InstrumentInjector.log_d("PricingSimulationState", "Empty")
            this
        }
        is Loading -> {
            InstrumentInjector.log_d("PricingSimulationState", "Loading")
            this
        }
        is Loaded -> {
            // Logs only how many freeGoods there are, not their contents.
            InstrumentInjector.log_d("PricingSimulationState", "Loaded: ${getOrderInfo().freeGoods.size} Free Goods")
            this
        }
        is Error -> {
            InstrumentInjector.log_d("PricingSimulationState", "Error: ${getErrorMessage()}")
            this
        }
    }
}
