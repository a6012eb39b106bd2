/*
 * Retrofit endpoint that fetches one ticket's details by its identifier in the path.
 */
package com.dranero.android.crs.network.ticketdetails

import com.dranero.android.crs.model.ticket.TicketDetails
import retrofit2.http.GET
import retrofit2.http.Path

interface TicketDetailsAPI {
    @GET("tickets/{ticketId}/detail")
    suspend fun retrieveTicketDetails(@Path("ticketId") ticketId: String) : TicketDetails
}
