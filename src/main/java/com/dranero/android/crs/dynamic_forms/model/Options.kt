package com.dranero.android.crs.dynamic_forms.model

data class Options(
    val id: Long?,
    val label: String?,
    val defaultOption: Boolean = false,
    val value: String? = null,
    val tagValue: String? = null,
    val segment: Segment? = null,
    val hasChildren: Boolean = false
) {
    /** The label: what a form sends for a chosen option (a radio button's, each of a multiselect's). */
    override fun toString(): String = label.orEmpty()
}
