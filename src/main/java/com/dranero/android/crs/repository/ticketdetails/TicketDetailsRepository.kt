/*
 * Loads a ticket's details with its public comments, marks new comments as read and sends
 * messages, wrapping each operation in safeApiCall so callers get an ApiResult. Retrieval calls
 * the details API first, then calls the comments API only when comments are enabled, and then
 * marks comments as read before it returns.
 */
package com.dranero.android.crs.repository.ticketdetails

import com.dranero.android.crs.isShowCommentsEnabled
import com.dranero.android.crs.model.comment.PublicComments
import com.dranero.android.crs.model.ticket.SendMessageModel
import com.dranero.android.crs.network.publiccomments.TicketPublicCommentsApi
import com.dranero.android.crs.network.ticketdetails.TicketDetailsAPI
import com.dranero.android.crs.util.extensions.ApiResult
import com.dranero.android.crs.util.extensions.safeApiCall

class TicketDetailsRepository(
    private val ticketDetailsApi: TicketDetailsAPI,
    private val ticketPublicCommentsApi: TicketPublicCommentsApi
) {

    /***
     * Suspendable (non-blocking)
     * Calls [ticketDetailsApi] method [retrieveTicketDetails]
     * @see [ApiResult]
     */
    suspend fun retrieveTicketDetails(ticketId: String) = safeApiCall {
        val ticketDetail = ticketDetailsApi.retrieveTicketDetails(ticketId)
        // When comments are switched off, a fresh PublicComments is used instead, so no comments
        // request is made; its newCommentIds still go to the mark-as-read call.
        val publicComments = if (!isShowCommentsEnabled()) {
            PublicComments()
        } else {
            ticketPublicCommentsApi.retrievePublicComments(ticketId)
        }
        // The mark-as-read call returns its own ApiResult, which is not checked here, and the pair
        // below is returned whatever that result holds, with comments first and details second.
        markAsRead(ticketId, newCommentIds = publicComments.newCommentIds)
        publicComments to ticketDetail
    }

    /***
     * Suspendable (non-blocking)
     * Calls [ticketPublicCommentsApi] method [markAsReadPublicComments]
     * @see [ApiResult]
     */
    suspend fun markAsRead(ticketId: String, newCommentIds: List<String>) = safeApiCall {
        val hasNewComments = newCommentIds.isNotEmpty()
        ticketPublicCommentsApi.markAsReadPublicComments(ticketId, newCommentIds)
    }

    /***
     * Suspendable (non-blocking)
     * Calls [ticketPublicCommentsApi] method [sendMessage]
     * @see [ApiResult]
     */
    suspend fun sendMessage(messageModel: SendMessageModel, ticketId: String) = safeApiCall {
        ticketPublicCommentsApi.sendMessage(ticketId, messageModel)
        true
    }

}
