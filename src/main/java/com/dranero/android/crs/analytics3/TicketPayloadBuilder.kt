/*
 * Builds the property maps for ticket analytics events. Each public builder asks buildBaseSegments
 * for a new ordered list of key/value segments and hands that list to toPropertyMap. Six of the
 * values come from the arguments, the device locale or constants. The four support-category values
 * are copied from the caller's segmentList. The failure variant adds one more segment before
 * conversion.
 */
package com.dranero.android.crs.analytics3

import com.dranero.android.crs.model.ticket.Segment2
import com.dranero.android.crs.analytics2.toPropertyMap
import com.dranero.android.crs.util.getCountryFromLocale

object TicketPayloadBuilder {
    // Value of the first segment with the given key; empty when no segment matches
    private fun findSegmentValue(key: String, segmentList: List<Segment2>): Any =
        segmentList.firstOrNull { it.key == key }?.value ?: ""

    /**
     * Starts with ten fixed keys; the four support category values come from segmentList (a ticket
     * opened at the ticket service itself has none).
     */
    private fun buildBaseSegments(idTicket: String, message: String, segmentList: List<Segment2>): MutableList<Segment2> {
        // A new list is created on each call, so buildFailureParams can append to it without
        // changing the result of any other call.
        return mutableListOf(
            Segment2("app_instance", getCountryFromLocale() ?: ""),
            Segment2("has_attachments", false),
            Segment2("is_waiting_for_reply", false),
            Segment2("screen_name", "Ticket Details Screen"),
            Segment2("support_category_native", findSegmentValue("support_category_native", segmentList)),
            Segment2("support_category_english", findSegmentValue("support_category_english", segmentList)),
            Segment2("support_sub_category_native", findSegmentValue("support_sub_category_native", segmentList)),
            Segment2("support_sub_category_english", findSegmentValue("support_sub_category_english", segmentList)),
            Segment2("ticket_id", idTicket),
            Segment2("user_comment_free_text", message)
        )
    }

    /**
     * The ticket and resolved builders pass the same inputs through the same steps, so they
     * produce identical maps for identical arguments.
     */
    fun buildTicketParams(idTicket: String, message: String, segmentList: List<Segment2>) =
        toPropertyMap(buildBaseSegments(idTicket, message, segmentList))

    /**
     * The extra failure_reason segment is added with also on the mutable list, so it comes after
     * the ten base entries.
     */
    fun buildFailureParams(idTicket: String, message: String, segmentList: List<Segment2>) =
        toPropertyMap(buildBaseSegments(idTicket, message, segmentList
        ).also { segments ->
            segments.add(Segment2("failure_reason", ""))
        })

    fun buildResolvedParams(idTicket: String, message: String, segmentList: List<Segment2>) =
        toPropertyMap(buildBaseSegments(idTicket, message, segmentList))
}
