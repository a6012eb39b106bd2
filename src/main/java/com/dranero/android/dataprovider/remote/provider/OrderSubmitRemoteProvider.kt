/*
 * Submits an order by posting the parameters to the alternate endpoint and wrapping the
 * synchronous Retrofit response in ApiResult: Success for 2xx and Failure otherwise.
 */
package com.dranero.android.dataprovider.remote.provider

import app.order.model.OrderSubmitParameters
import app.checkout.order.model.ApiResult
import app.checkout.order.model.OrderSubmitted
import com.dranero.android.dataprovider.core.DataProviderComponent
import com.dranero.android.dataprovider.remote.api.OrderApi
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import org.koin.core.component.inject
import java.io.IOException

internal class OrderSubmitRemoteProvider : DataProviderComponent, OrderSubmitSource {

    /**
     * Both collaborators are resolved lazily through Koin on first use.
     */
    private val orderApi by inject<OrderApi>()
    private val endpointConfigProvider by inject<EndpointConfigProvider>()

    /**
     * Submits the order for [accountId].
     */
    @Throws(IOException::class)
    override fun submitOrder(accountId: String, orderSubmitParameters: OrderSubmitParameters): ApiResult<OrderSubmitted> {
        val endpointConfiguration = endpointConfigProvider.getAlternate()
        // The same accountId fills both the custID and accountId headers. execute blocks, and it
        // throws IOException on transport failure.
        return orderApi.postOrder(endpointConfiguration.url, endpointConfiguration.headers, accountId, accountId,
                orderSubmitParameters).execute().run {
            if (isSuccessful) ApiResult.Success(this) else ApiResult.Failure(this)
        }
    }
}
