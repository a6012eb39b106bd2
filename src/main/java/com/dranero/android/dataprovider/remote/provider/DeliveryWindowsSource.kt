package com.dranero.android.dataprovider.remote.provider

import app.checkout.order.model.ApiResult
import app.checkout.order.model.DeliveryWindow
import java.io.IOException

/**
 * Defines the API to fetch delivery windows associated to a [accountId]
 */
interface DeliveryWindowsSource {

    /**
     * Transport failures throw, while HTTP error statuses come back inside ApiResult.
     */
    @Throws(IOException::class)
    fun fetchDeliveryWindows(accountId: String): ApiResult<List<DeliveryWindow>>
}
