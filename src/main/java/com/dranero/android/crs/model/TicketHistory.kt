/*
 * Gson maps one record, renaming updated_at and created_at to camel-case properties.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the input keeps its placeholder value.
 */
data class TicketHistory(
    var id: Int = 0,
    val subject: String = "Subject",
    val description: String? = "Message",
    var status: String = "Open",
    @SerializedName("updated_at")
    val updatedAt: String? = "01/01/1970 00:00:00",
    @SerializedName("created_at")
    val createdAt: String? = "01/01/1970 00:00:00"
)
