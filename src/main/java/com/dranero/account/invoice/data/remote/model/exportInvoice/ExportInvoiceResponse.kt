/*
 * Export result whose file content arrives as the nullable Base64 string "fileBase64".
 */
package com.dranero.account.invoice.data.remote.model.exportInvoice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExportInvoiceResponse(
    @SerializedName("fileBase64")
    var file: String?
) : Serializable
