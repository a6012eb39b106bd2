package com.dranero.android.crs.dynamic_forms.model

data class Options(
    val id: Long?,
    val label: String?,
    val defaultOption: Boolean = false,
    val value: String?,
    val tagValue: String?,
    val segment: Segment?,
    val hasChildren: Boolean = false
)
