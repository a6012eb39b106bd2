/*
 * Gson request body asking whether pay-all is available for an account, payment option and payment
 * code.
 */
package com.dranero.account.invoice.data.remote.model.payallstatus

import com.google.gson.annotations.SerializedName

data class InvoicePayAllStatusRequest(
    @SerializedName("accountId")
    val accountId: String,

    @SerializedName("paymentOption")
    val paymentOption: String,

    @SerializedName("paymentCode")
    val paymentCode: String
)
