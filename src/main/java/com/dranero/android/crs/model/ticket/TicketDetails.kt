/*
 * Holds the full details of a single ticket as read from JSON. Every property is nullable and
 * starts as null until deserialization sets it. Only description, fields and segment can be read
 * from outside; the other properties appear only in equals, hashCode and toString, and no property
 * can be assigned from outside the class.
 */
package com.dranero.android.crs.model.ticket

import com.google.gson.annotations.SerializedName

class TicketDetails {
    @SerializedName("createDate")
    private var createDate: String? = null

    @SerializedName("description")
    var description: String? = null
        private set

    /**
     * Holds Field2 entries, which are compared element by element when two TicketDetails are
     * checked for equality.
     */
    @SerializedName("fields")
    var fields: List<Field2>? = null
        private set

    @SerializedName("id")
    private var id: String? = null

    /**
     * Holds Segment2 entries, which are compared with Segment2.equals, key and value alike.
     */
    @SerializedName("segment")
    var segment: List<Segment2>? = null
        private set

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("subject")
    private var subject: String? = null

    @SerializedName("updateDate")
    private var updateDate: String? = null

    /**
     * Kotlin's == is null-safe, so two nulls match, while a null and a non-null value never do.
     */
    override fun equals(other: Any?) =
        this === other || other is TicketDetails && createDate == other.createDate && description == other.description && fields == other.fields && id == other.id && segment == other.segment && status == other.status && subject == other.subject && updateDate == other.updateDate

    /**
     * A null property adds 0, so an instance with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = createDate?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (fields?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (segment?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (updateDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketDetails(createDate=$createDate, description=$description, fields=$fields, id=$id, segment=$segment, status=$status, subject=$subject, updateDate=$updateDate)"
    }
}
