/*
 * Fetches an account's delivery windows by resolving that account's endpoint and running the
 * request synchronously. The whole Retrofit response is then wrapped as success or failure.
 */
package com.dranero.android.dataprovider.remote.provider

import app.checkout.order.model.ApiResult
import app.checkout.order.model.DeliveryWindow
import com.dranero.android.dataprovider.core.DataProviderComponent
import com.dranero.android.dataprovider.remote.api.OrderApi
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import org.koin.core.component.inject
import java.io.IOException

/**
 * Remote implementation of the [DeliveryWindowsSource]
 */
internal class DeliveryWindowsRemoteProvider : DataProviderComponent, DeliveryWindowsSource {

    private val orderApi by inject<OrderApi>()
    private val endpointConfigProvider by inject<EndpointConfigProvider>()

    /**
     * Fetches delivery windows for [accountId].
     */
    @Throws(IOException::class)
    override fun fetchDeliveryWindows(accountId: String): ApiResult<List<DeliveryWindow>> {
        val endpointConfiguration = endpointConfigProvider.forAccount(accountId)
        // execute blocks the calling thread and throws IOException on network failure, so this
        // must run off the Android main thread.
        return orderApi.getDeliveryWindows(endpointConfiguration.url, endpointConfiguration.headers, accountId)
                .execute()
                .run {
                    // A 2xx code yields Success, and any other code, such as 404, yields Failure.
                    if (isSuccessful) ApiResult.Success(this) else ApiResult.Failure(this)
                }
    }
}
