package com.dranero.account.invoice.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Catalog data of one invoiced SKU, from the items endpoint.
 */
data class InvoiceDetailItemRemote(
    @SerializedName("sku") val sku: String,
    @SerializedName("name") val name: String?,
    @SerializedName("packaging") val packaging: Packaging?,
    @SerializedName("amount") val amount: Amount?
) {
    data class Packaging(@SerializedName("unit") val unit: String?)
    data class Amount(@SerializedName("value") val value: Double?, @SerializedName("currency") val currency: String?)
}

data class InvoiceDetailItemsResponse(
    @SerializedName("data") val detailItems: List<InvoiceDetailItemRemote>?
)

/** The repository's name for the items response. */
typealias InvoiceDetailResponse = InvoiceDetailItemsResponse

/**
 * The SKUs of one invoice (sent as "sku" parameters) and how many to fetch.
 */
data class InvoiceDetailRequest(
    val invoiceId: List<String>,
    val pages: Int
)
