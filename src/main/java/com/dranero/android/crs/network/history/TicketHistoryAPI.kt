/*
 * Retrofit endpoint for a paged ticket list, where the sort defaults to newest update first and a
 * null accountId leaves that query parameter out.
 */
package com.dranero.android.crs.network.history

import com.dranero.android.crs.model.history.TicketHistoryBFF
import retrofit2.http.GET
import retrofit2.http.Query

interface TicketHistoryAPI {
    @GET("tickets")
    suspend fun list(
        @Query("accountId") accountId: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sort") sort: String = "updateDate,desc",
    ): TicketHistoryBFF
 }
