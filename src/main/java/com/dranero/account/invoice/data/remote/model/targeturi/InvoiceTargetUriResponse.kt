/*
 * Serializable response with nullable options and uri strings, both handed to InvoiceTargetUri by
 * toEntity.
 */
package com.dranero.account.invoice.data.remote.model.targeturi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvoiceTargetUriResponse(
    @SerializedName("options")
    var options: String?,

    @SerializedName("uri")
    var uri: String?
) : Serializable
