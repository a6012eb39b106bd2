/*
 * Turns the product details request into a cold Flow with one Result per collection. The request
 * runs on the IO dispatcher and uses the configured locale's country as a header.
 */
package com.dranero.android.pdp.core.repository

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.network.ProductDetailsApi
import com.dranero.android.pdp.models.pdp.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads a product from the product details service; a failed request gives a failed Result.
 */
class ProductDetailsRepository(
    private val api: ProductDetailsApi,
    private val settings: ConfigSettings
) {
    /**
     * No request is made until the flow is collected. Any exception from the call, such as a
     * network or parsing error, is emitted as a failure. sku comes first here, and accountId comes
     * first in the API call.
     */
    fun getProduct(sku: String, accountId: String): Flow<Result<Product>> =
        flow { emit(Result.success(api.getProduct(settings.locale.country, accountId, sku))) }
            .catch { emit(Result.failure(it)) }
            .flowOn(Dispatchers.IO)
}
