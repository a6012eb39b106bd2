/*
 * Pagination metadata returned with an invoice page: current page, page size, total pages and
 * total element count.
 */
package com.dranero.account.invoice.data.remote.model

import com.google.gson.annotations.SerializedName

data class PaginationResponse(

    @SerializedName("page")
    var page: Int,

    @SerializedName("size")
    var size: Int,

    @SerializedName("totalPages")
    var totalPages: Int,

    @SerializedName("totalElements")
    var totalElements: Int
)
