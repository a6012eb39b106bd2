/*
 * Gson response carrying a page of invoices under "data", plus optional pagination metadata.
 */
package com.dranero.account.invoice.data.remote.model

import com.google.gson.annotations.SerializedName

data class InvoiceResponse(
    @SerializedName("data")
    var invoiceRemoteList: List<InvoiceRemote>?,

    @SerializedName("pagination")
    var pagination: PaginationResponse?
)
