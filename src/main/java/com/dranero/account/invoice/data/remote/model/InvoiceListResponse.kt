/*
 * Gson wrapper reading the invoice list from a nullable "data" field.
 */
package com.dranero.account.invoice.data.remote.model

import com.google.gson.annotations.SerializedName

class InvoiceListResponse {
    @SerializedName("data")
    var invoices: List<InvoiceRemote>? = null
}
