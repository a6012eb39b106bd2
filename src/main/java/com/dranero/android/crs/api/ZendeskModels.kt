/*
 * Gson request bodies for the ticket service, built from nested data classes. ZendeskCreateTicket
 * is wrapped under "request" and ZendeskCreateTicketBR under "ticket", matching postRequest and
 * postRequestBR in ZendeskService. User create-or-update wraps the account under "user".
 * ZendeskInit carries the service instance for injection.
 */
package com.dranero.android.crs.api

import com.dranero.android.crs.model.CustomFieldValue
import com.dranero.android.crs.model.Ticket
import com.dranero.android.crs.model.UserAccount
import com.google.gson.annotations.SerializedName

/** Holds the ticket service for the module's Koin graph. */
class ZendeskInit(val service: ZendeskService)

/**
 * Serialized as {"body": ...}; body is a var so it can be changed after the comment is built.
 */
data class ZendeskTicketComment(@SerializedName("body") var body: String?)

data class ZendeskCreateTicket(
    @SerializedName("requester_id") val userId: Long?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("comment") val comment: ZendeskTicketComment?
)

/** A ticket with a form and custom fields; [ticket] is filled from the service's answer. */
data class ZendeskCreateTicketBR(
    @SerializedName("ticket") var ticket: Ticket?,
    @SerializedName("requester_id") val requesterId: Long?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("comment") var comment: ZendeskTicketComment?,
    @SerializedName("ticket_form_id") val formId: Long?,
    @SerializedName("custom_fields") var customFields: List<CustomFieldValue>?
)

/**
 * Wrapping under "request" makes the JSON {"request": {requester_id, subject, comment}}.
 */
data class ZendeskApiCreateTicketRequest(@SerializedName("request") val ticket: ZendeskCreateTicket)

/**
 * Wrapping under "ticket" makes the JSON {"ticket": {...}}, which carries the form id and custom
 * fields.
 */
data class ZendeskApiCreateTicketRequestBR(@SerializedName("ticket") val req: ZendeskCreateTicketBR)

/**
 * user is nullable; a null user leaves the "user" key out under Gson's default null handling.
 */
data class ZendeskApiCreateOrUpdateUser(@SerializedName("user") val user: UserAccount?)
