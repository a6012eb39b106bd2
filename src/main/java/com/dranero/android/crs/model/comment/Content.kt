/*
 * Holds one ticket comment as read from JSON by Gson, with each property bound to its JSON key. It
 * implements TicketItem, and its equals, hashCode and toString all cover the same five properties,
 * so two comments match only when every property matches.
 */
package com.dranero.android.crs.model.comment

import com.dranero.android.crs.model.ticket.TicketItem
import com.google.gson.annotations.SerializedName

class Content(
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("message")
    val message: String,
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("isFromSupportAgent")
    val isFromSupportAgent: Boolean
) : TicketItem {

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Content &&
                createDate == other.createDate &&
                id == other.id &&
                message == other.message &&
                isNew == other.isNew &&
                isFromSupportAgent == other.isFromSupportAgent
    }

    /**
     * Folds each property into the result with the usual multiplier of 31, mapping the two flags
     * to 1 or 0, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = createDate.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (if (isFromSupportAgent) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Content(createDate=$createDate, id=$id, message=$message, isNew=$isNew, isFromSupportAgent=$isFromSupportAgent)"
    }
}
