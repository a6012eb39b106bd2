/*
 * Describes one form field as Gson reads it: its input type, title, hint, placeholder, agent
 * description, position, whether it is required, and its subcategory id. It also carries a list of
 * choices as an OptionModel, an array of referenced Field objects, and a FieldMetadata block of
 * input settings. A FieldModel holds a list of these.
 */
package com.dranero.android.crs.dynamic_forms.vo

import com.dranero.android.crs.dynamic_forms.model.Field
import com.google.gson.annotations.SerializedName

/**
 * id, position, required and subCategoryId are non-nullable primitives while the rest may be null;
 * datePattern is read from the key data_pattern.
 */
data class FieldItem(

    @SerializedName("created_at")
    private val createdAt: String?,

    @SerializedName("_id")
    private val documentId: String?,

    @SerializedName("placeholder")
    val placeholder: String?,

    @SerializedName("id")
    val id: Long,

    @SerializedName("options")
    val options: OptionModel?,

    @SerializedName("hint")
    val hint: String?,

    @SerializedName("agent_description")
    val agentDescription: String?,

    @SerializedName("position")
    val position: Int,

    @SerializedName("reference")
    val reference: Array<Field>?,

    @SerializedName("required")
    val required: Boolean,

    @SerializedName("sub_category_id")
    val subCategoryId: Long,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("updated_at")
    private val updatedAt: String?,

    @SerializedName("zone")
    private val zone: String?,

    @SerializedName("metadata")
    val metadata: FieldMetadata?,

    @SerializedName("data_pattern")
    val datePattern: String?
) {
    /**
     * reference is an array, so contentToString prints its elements rather than the array's
     * identity, and prints null when reference is null.
     */
    override fun toString(): String =
        "FieldModelItem(createdAt=$createdAt, _id=$documentId, placeholder=$placeholder, id=$id, options=$options, " +
            "hint=$hint, agentDescription=$agentDescription, position=$position, " +
            "reference=${reference.contentToString()}, required=$required, subCategoryId=$subCategoryId, " +
            "title=$title, type=$type, updatedAt=$updatedAt, zone=$zone, metadata=$metadata, " +
            "datePattern=$datePattern)"
}
