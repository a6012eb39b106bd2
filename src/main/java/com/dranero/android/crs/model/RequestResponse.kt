/*
 * Maps a ticket response from JSON through Gson, with ticket as its only public property. The
 * other fields are private and mutable, so Gson can fill them but outside code cannot read them.
 * The id field is read from the JSON key requester_id.
 */
package com.dranero.android.crs.model

import com.dranero.android.crs.api.ZendeskTicketComment
import com.google.gson.annotations.SerializedName

data class RequestResponse(
    @SerializedName("ticket")
    val ticket: Ticket? = null,

    @SerializedName("requester_id")
    private var id: Long? = null,

    @SerializedName("subject")
    private var subject: String? = null,

    @SerializedName("comment")
    private var comment: ZendeskTicketComment? = null,

    @SerializedName("ticket_form_id")
    private var ticketFormId: Long? = null,

    @SerializedName("custom_fields")
    private var customFields: List<CustomFieldValue>? = null
)
