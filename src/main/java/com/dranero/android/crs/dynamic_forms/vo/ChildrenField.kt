/*
 * Maps four JSON keys that link a field, a category and an option id to a string value, all typed
 * non-null.
 */
package com.dranero.android.crs.dynamic_forms.vo

import com.google.gson.annotations.SerializedName

data class ChildrenField(

    @SerializedName("field_id")
    val fieldId: Long,

    @SerializedName("category_id")
    val categoryId: Long,

    @SerializedName("value")
    val value: String,

    @SerializedName("option_id")
    val optionId: Long
)
