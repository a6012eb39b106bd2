/*
 * Declares synchronous order submission for an account, returning ApiResult and possibly throwing
 * IOException.
 */
package com.dranero.android.dataprovider.remote.provider

import app.order.model.OrderSubmitParameters
import app.checkout.order.model.ApiResult
import app.checkout.order.model.OrderSubmitted
import java.io.IOException

interface OrderSubmitSource {

    @Throws(IOException::class)
    fun submitOrder(accountId: String, orderSubmitParameters: OrderSubmitParameters): ApiResult<OrderSubmitted>
}
