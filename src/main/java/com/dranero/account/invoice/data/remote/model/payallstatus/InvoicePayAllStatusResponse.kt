/*
 * Serializable response holding the nullable pay-all availability string read from "availability".
 */
package com.dranero.account.invoice.data.remote.model.payallstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvoicePayAllStatusResponse(
    @SerializedName("availability")
    var availability: String?
) : Serializable
