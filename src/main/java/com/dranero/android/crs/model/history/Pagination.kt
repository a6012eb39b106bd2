/*
 * Describes the position of a page within a paged result, as read from JSON. Every value defaults
 * to zero, and only totalPages can be read from outside the class.
 */
package com.dranero.android.crs.model.history

import com.google.gson.annotations.SerializedName

class Pagination(
    @SerializedName("page")
    private val page: Int = 0,
    @SerializedName("pageSize")
    private val pageSize: Int = 0,
    @SerializedName("totalElements")
    private val totalElements: Int = 0,
    @SerializedName("totalPages")
    val totalPages: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Pagination &&
                page == other.page &&
                pageSize == other.pageSize &&
                totalElements == other.totalElements &&
                totalPages == other.totalPages
    }

    /**
     * The Int fields feed in directly: page=1, pageSize=2, totalElements=3, totalPages=4 gives 1,
     * then 33, then 1026, then 31810.
     */
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + pageSize
        result = 31 * result + totalElements
        result = 31 * result + totalPages
        return result
    }

    override fun toString(): String =
        "Pagination(page=$page, pageSize=$pageSize, totalElements=$totalElements, totalPages=$totalPages)"
}
