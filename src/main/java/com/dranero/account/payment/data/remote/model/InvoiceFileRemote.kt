package com.dranero.account.payment.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A file (invoice document or bank slip) the server offers for download.
 */
data class InvoiceFileRemote(
    @SerializedName("url") val url: String
)

typealias InvoiceFile = InvoiceFileRemote
typealias Payment = InvoiceFileRemote
