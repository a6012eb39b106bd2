/*
 * Holds one subcategory entry as Gson reads it from JSON. It carries its parent category id,
 * label, action, tag value, position and segment. SubCategoryModel is a list of these.
 */
package com.dranero.android.crs.dynamic_forms.vo

import com.dranero.android.crs.dynamic_forms.model.Segment
import com.google.gson.annotations.SerializedName

/**
 * Only action, id, label and segment are public. The others are private and can be read only
 * inside the class, though they still count in the generated equals and hashCode.
 */
data class SubCategoryItem(

    @SerializedName("action")
    val action: String?,

    @SerializedName("category_id")
    private val categoryId: Long?,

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

    @SerializedName("tag_value")
    private val tagValue: String?,

    @SerializedName("updated_at")
    private val updatedAt: String?,

    @SerializedName("segment")
    val segment: Segment?
) {
    /**
     * Prints under the name SubCategoryModelItem, with the private fields included.
     */
    override fun toString(): String =
        "SubCategoryModelItem(action=$action, categoryId=$categoryId, createdAt=$createdAt, " +
            "documentId=$documentId, id=$id, label=$label, position=$position, tagValue=$tagValue, " +
            "updatedAt=$updatedAt, segment=$segment)"
}
