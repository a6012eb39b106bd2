/*
 * Suspending contract that submits order info for an order and checkout id and returns a submit
 * state.
 */
package com.dranero.android.checkout.viewmodel.usecase

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.viewmodel.state.OrderSubmitState

interface OrderUpdateUseCase {

    suspend fun updateOrder(orderId: Long, checkoutId: String, orderInfo: OrderInfo): OrderSubmitState
}
