/*
 * View-type codes for the ticket details adapter; the values must stay distinct.
 */
package com.dranero.android.crs.view.ticketdetails

enum class TicketDetailsInformationDataType(val type: Int) {
    PUBLIC_COMMENTS(0),
    INFORMATION(1),
    DIVIDER(2)
}
