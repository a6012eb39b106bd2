/*
 * Holds one ticket category; enabled defaults to true when omitted.
 */
package com.dranero.android.tapwiser.services.respones

data class TicketCategory(
    val id: Long,
    val description: String,
    val alternateDescription: String,
    val enabled: Boolean = true
)
