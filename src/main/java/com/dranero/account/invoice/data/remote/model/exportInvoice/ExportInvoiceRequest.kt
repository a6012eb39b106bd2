/*
 * Gson request body naming the single invoice to export.
 */
package com.dranero.account.invoice.data.remote.model.exportInvoice

import com.google.gson.annotations.SerializedName

data class ExportInvoiceRequest(
    @SerializedName("invoiceId")
    val invoiceId: String
)
