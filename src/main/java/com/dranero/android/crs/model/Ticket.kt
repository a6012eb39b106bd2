/*
 * Models a record that Gson fills from JSON. Each field starts at 0 or null and keeps that value
 * when its key is absent. Equality, hashing and toString cover all five fields, including the
 * private ones.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

class Ticket {

    /**
     * Stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("url")
    private val url: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("subject")
    private val subject: String? = null

    @SerializedName("status")
    private val status: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ticket) return false
        return (id == other.id
                && url == other.url
                && description == other.description
                && subject == other.subject
                && status == other.status)
    }

    /**
     * Starts from the id hash and folds in each nullable field in the same order as equals, with
     * null counting as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Ticket(id=$id, url=$url, description=$description, subject=$subject, status=$status)"
    }

}
