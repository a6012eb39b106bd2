/*
 * Declares a Retrofit suspend GET that fetches a promotion list from a caller-chosen path plus
 * account id, with the country header and an optional map of query parameters.
 */
package com.dranero.android.pdp.datasource.remote

import com.dranero.android.pdp.datasource.model.PromotionList
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UnifiedPromotionsApi {

    @GET("{path}/{accountId}")
    suspend fun getPromotion(
            @Header("country") country: String,
            @Path("path", encoded = true) path: String, // Path is encoded to avoid forward slashes to be encoded
            @Path("accountId") accountId: String,
            @QueryMap query: Map<String, String>?
    ): PromotionList?
}
