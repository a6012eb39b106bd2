package com.dranero.android.crs.dynamic_forms.model

import com.google.gson.annotations.SerializedName

/** One field of a ticket form as the form service describes it (children in [referencia]). */
data class Field(
    @SerializedName("id") val id: String,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sub_category_id") val subCategoryId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("position") val position: Int,
    @SerializedName("options") val options: Array<Options>?,
    @SerializedName("reference") val referencia: Array<Field>?,
    @SerializedName("metadata") val metadata: Metadata?,
    @SerializedName("required") val required: Boolean,
    @SerializedName("agent_description") val agentDescription: String = "",
    @SerializedName("data_pattern") val datePattern: String? = null
)
