/*
 * Holds one category entry as Gson reads it from JSON, each property filled from the key named in
 * its @SerializedName annotation; CategoryModel is a list of these.
 */
package com.dranero.android.crs.dynamic_forms.vo

import com.dranero.android.crs.dynamic_forms.model.Segment
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class CategoryItem(

    @SerializedName("action")
    val action: String?,

    @SerializedName("created_at")
    private val createdAt: String?,

    @SerializedName("_id")
    private val documentId: String?,

    @SerializedName("id")
    val id: Long?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("position")
    private val position: Int?,

    @SerializedName("updated_at")
    private val updatedAt: String?,

    @SerializedName("segment")
    val segment: Segment?
) {
    /**
     * Prints the private fields too, under the name CategoryModelItem, so a log line shows every
     * mapped value.
     */
    override fun toString(): String =
        "CategoryModelItem(action=$action, createdAt=$createdAt, documentId=$documentId, id=$id, label=$label, " +
            "position=$position, updatedAt=$updatedAt, segment=$segment)"
}
