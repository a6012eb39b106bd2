package com.dranero.android.crs.dynamic_forms.model

/** The analytics property names under which a field's value is reported. */
data class FieldSegment(
    val segmentEnglishProperty: String?,
    val segmentNativeProperty: String?
)

fun Metadata?.toFieldSegment(): FieldSegment =
    FieldSegment(this?.segmentEnglishProperty, this?.segmentNativeProperty)
