/*
 * Represents one choice in a field's option list. It holds a label, a value, a tag value, a
 * default flag, a segment and a non-null flag for whether it has children.
 */
package com.dranero.android.crs.dynamic_forms.vo

import com.dranero.android.crs.dynamic_forms.model.Segment
import com.google.gson.annotations.SerializedName

data class OptionItem(
    @SerializedName("default")
    val defaultOption: Boolean?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("tag_value")
    val tagValue: String?,
    @SerializedName("has_children")
    val hasChildren: Boolean,
    @SerializedName("segment")
    val segment: Segment?
) {
    /**
     * Prints under the name OptionModelItem, showing defaultOption as default.
     */
    override fun toString(): String =
        "OptionModelItem(default=$defaultOption, id=$id, label=$label, value=$value, tagValue=$tagValue, " +
            "hasChildren=$hasChildren, segment=$segment)"
}
