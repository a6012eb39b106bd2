package com.dranero.android.crs.model

/** Posted on the default EventBus once a ticket was accepted by the ticket service. */
data class TicketSentEvent(val ticketId: String? = null)
