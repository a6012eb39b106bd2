/*
 * Loads a ticket's details and public comments on the IO context, flattens them into a list of
 * display items, and sends replies. Results come back through callbacks passed to handleResult,
 * not as return values. showFullInformation has to succeed before sendMessage is called, because
 * it sets segmentList and sendMessage reads that field for every analytics payload. Reading the
 * lateinit field before that throws.
 */
package com.dranero.android.crs.usecase.ticketdetails

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.analytics2.toPropertyMap
import com.dranero.android.crs.analytics3.TicketPayloadBuilder
import com.dranero.android.crs.exception.ResponseError
import com.dranero.android.crs.model.comment.Content
import com.dranero.android.crs.model.comment.PublicComments
import com.dranero.android.crs.model.ticket.EmptyTicketItem
import com.dranero.android.crs.model.ticket.Field2
import com.dranero.android.crs.model.ticket.SendMessageModel
import com.dranero.android.crs.model.ticket.Segment2
import com.dranero.android.crs.model.ticket.TicketDetails
import com.dranero.android.crs.model.ticket.TicketItem
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.crs.util.extensions.ProviderContext
import com.dranero.android.crs.util.extensions.handleResult
import kotlinx.coroutines.withContext

class TicketDetailsUseCase(
   private val repository: TicketDetailsRepository,
   private val context: ProviderContext
) {
   /**
    * Holds the ticket's segments, or an empty list when the result or its segment is null.
    */
   lateinit var segmentList: List<Segment2>

   /**
    * Builds the items in this order: a Content with empty values, the description as a Field2, the
    * ticket's fields, an optional EmptyTicketItem, then the comments sorted oldest first by
    * createDate. For example, two fields and three comments give 2 + 2 + 1 + 3 = 8 items.
    */
   private fun buildDetailItems(detail: Pair<PublicComments, TicketDetails>): List<TicketItem> {
      val listItem = arrayListOf<TicketItem>()

      listItem.add(
         Content("", 0L, "", false, false)
      )

      listItem.add(
         Field2(
            true,
            "",
            "description",
            detail.second.description.orEmpty()
         )
      )

      listItem.addAll(detail.second.fields.orEmpty())
      // The separator is added only when there are comments to follow it.
      if (detail.first.content.isNotEmpty()) {
         listItem.add(EmptyTicketItem())
      }
      listItem.addAll(detail.first.content.sortedBy { it.createDate })

      return listItem
   }

   suspend fun sendMessage(
      message: SendMessageModel,
      ticketId: String,
      onSuccess: (result: Boolean) -> Unit,
      onError: (exception: ResponseError) -> Unit
   ) {
      // Sent before the request, so it fires whether the send succeeds or fails.
      Configuration.instance.settings?.segmentEvents?.sendContext(
         TicketPayloadBuilder
            .buildResolvedParams(ticketId, message.message, segmentList)
      )
      // Only the repository call runs on the IO context. handleResult then runs in the caller's
      // coroutine context.
      withContext(context.getIoContext()) {
         repository.sendMessage(message, ticketId)
      }.handleResult(success = {
         Configuration.instance.settings?.segmentEvents?.trackMapEvent(
            TicketPayloadBuilder
               .buildTicketParams(ticketId, message.message, segmentList)
         )
         onSuccess.invoke(it == true)
      }, error = {
         Configuration.instance.settings?.segmentEvents?.trackScreen(
            TicketPayloadBuilder
               .buildFailureParams(ticketId, message.message, segmentList)
         )
         onError.invoke(it)
      })
   }

   /**
    * Segments are stored and the user is identified before the item list is built and handed to
    * onSuccess.
    */
   suspend fun showFullInformation(
      ticketId: String,
      onSuccess: (result: List<TicketItem>) -> Unit,
      onError: (exception: ResponseError) -> Unit
   ) {
      withContext(context.getIoContext()) {
         repository.retrieveTicketDetails(ticketId)
      }.handleResult(success = {
         segmentList = it?.second?.segment.orEmpty()
         Configuration.instance.settings?.segmentEvents?.identifyUser(
            toPropertyMap(segmentList)
         )

         onSuccess.invoke(buildDetailItems(it!!))
      }, error = { exception ->
         onError.invoke(exception)
      })
   }
}
