/*
 * Retrofit interface for the ticket service. Each method returns an unstarted Call, so the caller
 * decides when to execute or enqueue it and handles the response. The Authorization header is
 * passed on every call instead of being added by an interceptor.
 */
package com.dranero.android.crs.api

import com.dranero.android.crs.model.AddressResponse
import com.dranero.android.crs.model.RequestResponse
import com.dranero.android.crs.model.UserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The ticket service's REST API (requests, tickets and users), called with a bearer token. */
interface ZendeskService {
    /**
     * Posts a ZendeskApiCreateTicketRequest body to the requests endpoint.
     */
    @POST("api/v2/requests.json")
    fun postRequest(@Body body: ZendeskApiCreateTicketRequest, @Header("Authorization") auth: String): Call<RequestResponse>

    /**
     * Posts the BR body to the tickets endpoint; its answer is parsed into the same
     * RequestResponse type as postRequest.
     */
    @POST("api/v2/tickets.json")
    fun postRequestBR(@Body body: ZendeskApiCreateTicketRequestBR, @Header("Authorization") auth: String): Call<RequestResponse>

    /**
     * Creating and updating share one endpoint; the answer is a UserResponse.
     */
    @POST("api/v2/users/create_or_update.json")
    fun createOrUpdateUser(@Body body: ZendeskApiCreateOrUpdateUser, @Header("Authorization") auth: String): Call<UserResponse>

    /**
     * Lists one user's requests page by page, with page size, sort order and sort key passed as
     * query parameters. Retrofit leaves a null page out of the URL.
     */
    @GET("api/v2/users/{id}/requests.json")
    fun getRequestsByID(
        @Path("id") id: Long?,
        @Query("page") page: Long?,
        @Query("per_page") perPage: Long,
        @Query("sort_order") order: String,
        @Query("sort_by") sortBy: String,
        @Header("Authorization") auth: String
    ): Call<AddressResponse>
}
