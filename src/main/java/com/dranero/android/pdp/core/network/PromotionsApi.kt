package com.dranero.android.pdp.core.network

import com.dranero.android.pdp.datasource.model.Promotion
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/** Retrofit service of the promotions (promotionUrl): one interactive combo of an account. */
interface PromotionsApi {

    @GET("{accountId}/promotions/{promotionId}")
    suspend fun getPromotion(
        @Header("country") country: String,
        @Path("accountId") accountId: String,
        @Path("promotionId") promotionId: String
    ): Promotion
}
