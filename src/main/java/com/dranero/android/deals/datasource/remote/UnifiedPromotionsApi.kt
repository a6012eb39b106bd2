/*
 * Retrofit endpoint for promotions: one suspending GET to {path}/{accountId} with a country
 * header, where path is inserted as already encoded (slashes kept) and each map entry becomes a
 * query parameter.
 */
package com.dranero.android.deals.datasource.remote

import com.dranero.android.deals.datasource.model.PromotionList

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UnifiedPromotionsApi {

    @GET("{path}/{accountId}")
    suspend fun getPromotion(
        @Header("country") country: String,
        @Path(value = "path", encoded = true) path: String,
        @Path("accountId") accountId: String,
        @QueryMap map: Map<String, String>
    ): PromotionList
}
