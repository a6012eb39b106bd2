/*
 * A Retrofit interface that fetches one page of orders from a URL given by the caller, with a new
 * trace id as the default.
 */
package com.dranero.android.orderhistory.network

import sdk.core.foundation.platform.common.util.NetworkChecker
import com.dranero.android.orderhistory.models.api.OrderResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface OrderHistoryService {

    /**
     * Retrofit drops the accountId query when it is null.
     */
    @GET
    fun getOrders(
        @Header("requestTraceId") requestTraceId: String? = NetworkChecker.generateUUID(),
        @Header("country") country: String,
        @Url url: String,
        @Query("accountId") accountId: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<List<OrderResponse?>>
}
