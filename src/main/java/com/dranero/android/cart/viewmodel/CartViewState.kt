/*
 * Closed set of states the cart screen renders, each posted by CartViewModel; SuccessApi and
 * ShowLocalOrderItems carry a full order, and the latter is what triggers checkout repricing.
 */
package com.dranero.android.cart.viewmodel

import com.dranero.android.cart.entity.MinimumOrderInfo
import com.dranero.android.cart.entity.OrderInfo

sealed class CartViewState {
    object Idle : CartViewState()
    /**
     * Removal and quantity events are tracked only when the use case returns this state.
     */
    object Loading : CartViewState()
    data class Error(val errorMessage: String) : CartViewState()
    data class ProceedToCheckout(val proceed: Boolean) : CartViewState()
    data class ShowMinimumOrder(val minimumOrderInfo: MinimumOrderInfo) : CartViewState()
    data class SuccessApi(val order: OrderInfo) : CartViewState()
    data class ShowLocalOrderItems(val order: OrderInfo) : CartViewState()
}
