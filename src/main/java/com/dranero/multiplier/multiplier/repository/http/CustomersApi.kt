package com.dranero.multiplier.multiplier.repository.http

import com.dranero.multiplier.multiplier.data.model.CustomerPublicLinksResponse
import com.dranero.multiplier.multiplier.data.model.GetCustomerIdResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The advertising partner's customer API: the customer that holds an external id (the account),
 * then that customer's public links.
 */
interface CustomersApi {

    @GET("customers")
    fun getCustomerId(
        @Header("Authorization") auth: String,
        @Query("externalId") externalId: String
    ): Call<GetCustomerIdResponse>

    @GET("customers/{customerId}/publicLinks")
    fun getCustomerPublicLinks(
        @Header("Authorization") auth: String,
        @Path("customerId") customerId: String
    ): Call<CustomerPublicLinksResponse>
}
