/*
 * Tracks order submission as Default, Loading, Success with the OrderInfo, or Error with a message
 * and a TypeErrorStates kind. logState writes one debug line for each state through
 * InstrumentInjector and returns the same instance, so it can be chained where a state is emitted.
 */
package com.dranero.android.checkout.viewmodel.state

import com.dranero.android.checkout.entity.OrderInfo
import com.fullstory.instrumentation.InstrumentInjector

sealed class OrderSubmitState {
    object Default : OrderSubmitState()
    object Loading : OrderSubmitState()
    data class Success(
        private val orderInfo: OrderInfo,
    ) : OrderSubmitState() {
        fun getOrderInfo() = orderInfo
    }

    data class Error(
        private val errorMessage: String,
    ) : OrderSubmitState() {
        /**
         * Starts as GENERIC. It is not a constructor property, so it is left out of equals,
         * hashCode and copy.
         */
        private var errorState: TypeErrorStates = TypeErrorStates.GENERIC
        fun getErrorMessage() = errorMessage

        fun getErrorState() = errorState

        fun setErrorState(state: TypeErrorStates) {
            errorState = state
        }
    }

    fun logState(): OrderSubmitState = when (this) {
        is Default -> {
            InstrumentInjector.log_d("OrderSubmitState", "Default")
            this
        }
        is Loading -> {
            InstrumentInjector.log_d("OrderSubmitState", "Loading")
            this
        }
        is Success -> {
            InstrumentInjector.log_d("OrderSubmitState", "Success: ${getOrderInfo().orderId} ")
            this
        }
        is Error -> {
            InstrumentInjector.log_d("OrderSubmitState", "Error: ${getErrorMessage()}")
            this
        }
    }
}
