/*
 * Holds one page of ticket history read from JSON. Both properties stay null until deserialization
 * fills them, and only this class can assign them.
 */
package com.dranero.android.crs.model.history

import com.google.gson.annotations.SerializedName

class TicketHistoryBFF {
    @SerializedName("content")
    var ticketHistoryModel: List<TicketHistoryModel>? = null
        private set

    @SerializedName("pagination")
    var pagination: Pagination? = null
        private set

    override fun equals(other: Any?) =
        this === other || other is TicketHistoryBFF && ticketHistoryModel == other.ticketHistoryModel && pagination == other.pagination

    /**
     * Both properties may be null; Kotlin's hashCode on a nullable value returns 0 for null.
     */
    override fun hashCode(): Int {
        var result = ticketHistoryModel.hashCode()
        result = 31 * result + pagination.hashCode()
        return result
    }

    override fun toString(): String = "TicketHistoryBFF(ticketHistoryModel=$ticketHistoryModel, pagination=$pagination)"
}
