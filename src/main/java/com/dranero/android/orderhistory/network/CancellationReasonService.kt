/*
 * A Retrofit interface for reading cancellation reasons and posting a cancellation. Each call
 * passes its full URL through @Url, so the base URL is not used to build these requests.
 */
package com.dranero.android.orderhistory.network

import sdk.core.foundation.platform.common.util.NetworkChecker
import com.dranero.android.orderhistory.models.api.CancellationOrderBody
import com.dranero.android.orderhistory.models.api.ReasonResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface CancellationReasonService {

    /**
     * When no value is passed, each call gets a fresh trace id from NetworkChecker. Retrofit
     * leaves out headers whose value is null, and elements of the returned list may be null.
     */
    @GET
    fun getReasons(
        @Header("country") country: String?,
        @Header("requestTraceId") requestTraceId: String? = NetworkChecker.generateUUID(),
        @Header("accountId") accountId: String?,
        @Url url: String
    ): Single<List<ReasonResponse?>>

    /**
     * The result wraps the raw Response, so a non-2xx status arrives as a value rather than as an
     * error.
     */
    @POST
    fun postCancellation(
        @Header("country") country: String?,
        @Header("custID") custId: String,
        @Header("requestTraceId") requestTraceId: String? = NetworkChecker.generateUUID(),
        @Url url: String,
        @Body body: CancellationOrderBody
    ): Observable<Response<Void?>>
}
