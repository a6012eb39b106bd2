package com.dranero.android.crs.enum_

/** Ticket statuses as the ticket service spells them. */
enum class StatusEnum(val status: String) {
    NEW("new"),
    OPEN("open"),
    PENDING("pending"),
    HOLD("hold"),
    SOLVED("solved"),
    CLOSED("closed")
}
