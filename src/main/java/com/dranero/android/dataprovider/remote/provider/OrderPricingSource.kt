/*
 * Declares two synchronous pricing lookups that return ApiResult, one of which also accepts an
 * access token. Both may throw IOException.
 */
package com.dranero.android.dataprovider.remote.provider

import app.order.model.OrderPricingSimulationParameters
import app.checkout.order.model.ApiResult
import app.checkout.order.model.OrderPricing2
import java.io.IOException

/**
 * Defines the API to fetch [OrderPricing2] associated to a [accountId]
 */
interface OrderPricingSource {

    @Throws(IOException::class)
    fun fetchOrderPricing(accessToken: String, accountId: String, simulationParameters: OrderPricingSimulationParameters): ApiResult<OrderPricing2>

    /**
     * Takes only the account and the simulation parameters, without a token.
     */
    @Throws(IOException::class)
    fun fetchOrderPricingForAccount(accountId: String, simulationParameters: OrderPricingSimulationParameters): ApiResult<OrderPricing2>
}
