/*
 * Simulates order pricing against the default endpoint. The account goes in the custID header and
 * the simulation parameters go in the JSON body, and the synchronous Retrofit response is wrapped
 * in ApiResult. Both entry points build the same request.
 */
package com.dranero.android.dataprovider.remote.provider

import app.order.model.OrderPricingSimulationParameters
import app.checkout.order.model.ApiResult
import app.checkout.order.model.OrderPricing2
import com.dranero.android.dataprovider.core.DataProviderComponent
import com.dranero.android.dataprovider.remote.api.OrderApi
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import org.koin.core.component.inject
import java.io.IOException

/**
 * Remote implementation of the [OrderPricingSource]
 */
internal class OrderPricingRemoteProvider : DataProviderComponent, OrderPricingSource {

    /**
     * Resolved lazily through Koin the first time a fetch runs.
     */
    private val orderApi by inject<OrderApi>()
    private val endpointConfigProvider by inject<EndpointConfigProvider>()

    /**
     * Fetches the pricing from user [accountId] and simulation parameter [OrderPricingSimulationParameters]
     */
    @Throws(IOException::class)
    override fun fetchOrderPricing(accessToken: String, accountId: String,
                                   simulationParameters: OrderPricingSimulationParameters): ApiResult<OrderPricing2> {
        // The endpoint does not depend on accountId, so every account uses getDefault.
        val endpointConfiguration = endpointConfigProvider.getDefault()
        return orderApi.getOrderPricing(endpointConfiguration.url, endpointConfiguration.headers, accountId, simulationParameters)
                .execute()
                .run {
                    // Success for HTTP 2xx and Failure otherwise, each holding the full response.
                    // An IOException from execute propagates to the caller.
                    if (isSuccessful) ApiResult.Success(this) else ApiResult.Failure(this)
                }
    }

    /**
     * Fetches the pricing from user [accountId] and simulation parameter [OrderPricingSimulationParameters]
     */
    @Throws(IOException::class)
    override fun fetchOrderPricingForAccount(accountId: String, simulationParameters: OrderPricingSimulationParameters):
            ApiResult<OrderPricing2> {
        // Uses the same default endpoint as fetchOrderPricing, so both methods reach the same URL
        // with the same headers.
        val endpointConfiguration = endpointConfigProvider.getDefault()
        return orderApi.getOrderPricing(endpointConfiguration.url, endpointConfiguration.headers, accountId, simulationParameters)
                .execute()
                .run {
                    // For example, a 500 reply returns Failure rather than throwing, and only
                    // transport errors throw.
                    if (isSuccessful) ApiResult.Success(this) else ApiResult.Failure(this)
                }
    }
}
