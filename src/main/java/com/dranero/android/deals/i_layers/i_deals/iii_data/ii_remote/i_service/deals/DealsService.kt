/*
 * Retrofit GET calls whose full address comes with each call through @Url, so no base path
 * applies; both send the country as a header.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.ii_response.DealsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/** The deals service: a customer's deals, and one combo in full. */
interface DealsService {

    /**
     * Also sends a trace id header, and reads the combo straight from the response body.
     */
    @GET
    suspend fun getComboDetails(
        @Url url: String,
        @Header("country") country: String,
        @Header("requestTraceId") requestId: String
    ): ComboDomain

    /**
     * The customer id goes as the accountId query parameter.
     */
    @GET
    suspend fun getDeals(
        @Url url: String,
        @Header("country") country: String,
        @Query("accountId") customerID: String
    ): DealsResponse
}
