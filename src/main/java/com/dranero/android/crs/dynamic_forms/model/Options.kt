package com.dranero.android.crs.dynamic_forms.model

data class Options(
    val id: Long?,
    val label: String?,
    val defaultOption: Boolean = false,
    val value: String? = null,
    val tagValue: String? = null,
    val segment: Segment? = null,
    val hasChildren: Boolean = false
)
