/*
 * Holds one page of ticket comments: the comments, the ids flagged as new, and the paging data.
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * yields two empty lists and an all-zero Pagination.
 */
package com.dranero.android.crs.model.comment

import com.dranero.android.crs.model.history.Pagination
import com.google.gson.annotations.SerializedName

class PublicComments(
    @SerializedName("content")
    val content: List<Content> = emptyList(),
    @SerializedName("newCommentIds")
    val newCommentIds: List<String> = emptyList(),
    @SerializedName("pagination")
    private val pagination: Pagination = Pagination()
) {

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is PublicComments &&
                content == other.content &&
                newCommentIds == other.newCommentIds &&
                pagination == other.pagination
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + newCommentIds.hashCode()
        result = 31 * result + pagination.hashCode()
        return result
    }

    override fun toString(): String {
        return "PublicComments(content=$content, newCommentIds=$newCommentIds, pagination=$pagination)"
    }
}
