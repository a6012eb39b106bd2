package com.dranero.android.crs.model

/** One page of a user's requests as the ticket service lists them. */
data class AddressResponse(
    val requests: List<TicketHistory>? = null,
    val count: Int? = null,
    val next_page: String? = null
)
