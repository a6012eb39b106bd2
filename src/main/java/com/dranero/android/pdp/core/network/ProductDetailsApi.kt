package com.dranero.android.pdp.core.network

import com.dranero.android.pdp.models.pdp.Product
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Retrofit service of the product details (pdpUrl): one product by sku for an account.
 */
interface ProductDetailsApi {

    @GET("products/{accountId}/{sku}")
    suspend fun getProduct(
        @Header("country") country: String,
        @Path("accountId") accountId: String,
        @Path("sku") sku: String
    ): Product
}
