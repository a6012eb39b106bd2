/*
 * Retrofit endpoints for a ticket's public comments, all under the same ticket path: post a
 * message, fetch the comments, and mark a list of identifiers as read. The two POST calls return
 * no body.
 */
package com.dranero.android.crs.network.publiccomments

import com.dranero.android.crs.model.comment.PublicComments
import com.dranero.android.crs.model.ticket.SendMessageModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TicketPublicCommentsApi{
    @POST("tickets/{ticketId}/comments")
    suspend fun sendMessage (
        @Path ("ticketId") ticketId: String,
        @Body body: SendMessageModel
    )

    @GET("tickets/{ticketId}/comments")
    suspend fun retrievePublicComments (
        @Path ("ticketId") ticketId: String
    ) : PublicComments

    @POST("tickets/{ticketId}/comments/markasread")
    suspend fun markAsReadPublicComments(
        @Path ("ticketId") ticketId: String,
        @Body body: List<String>
    )
}
