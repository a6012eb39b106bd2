/*
 * Gson request body asking for a payment target URI; invoiceId is nullable, so a request may name
 * no single invoice.
 */
package com.dranero.account.invoice.data.remote.model.targeturi

import com.google.gson.annotations.SerializedName

data class InvoiceTargetUriRequest(
    @SerializedName("accountId")
    val accountId: String,

    @SerializedName("paymentCode")
    val paymentCode: String,

    @SerializedName("paymentOption")
    val paymentOption: String,

    @SerializedName("invoiceId")
    val invoiceId: String?
)
