/*
 * Holds one form field's display and validation settings: placeholder, label, keyboard, mask,
 * length and regex limits, file count and size caps, date bounds and text direction. It also
 * carries the two analytics property names that toFieldSegment reads.
 */
package com.dranero.android.crs.dynamic_forms.model

import java.util.Date

data class Metadata(
    val fieldId: Long,
    val placeholder: String?,
    val label: String?,
    val keyboardType: String?,
    val mask: String?,
    val maxLength: Int?,
    val regexValidation: String?,
    val tip: String?,
    val fileMaxLimit: Int?,
    val fileMaxSize: Long?,
    val maxDate: Date?,
    val minDate: Date?,
    val typeOrientationRtl: Boolean?,
    val segmentEnglishProperty: String?,
    val segmentNativeProperty: String?
)
