/*
 * Carries the input settings for one field as read from JSON: keyboard type, mask, maximum length,
 * a regex check and a tip. It also holds file count and size limits, a date range, segment
 * properties and a right-to-left flag. FieldItem holds one of these in its metadata property, and
 * fieldId ties it back to a field.
 */
package com.dranero.android.crs.dynamic_forms.vo

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * maxDate and minDate are java.util.Date, so Gson must parse their JSON text with its configured
 * date format. value is typed Any, so it holds whatever Gson builds for that JSON element, such as
 * a string, number, map or list.
 */
data class FieldMetadata(

    @SerializedName("field_id")
    val fieldId: Long,

    @SerializedName("keyboard_type")
    val keyboardType: String?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("placeholder")
    val placeholder: String?,

    @SerializedName("mask")
    val mask: String?,

    @SerializedName("max_length")
    val maxLength: Int?,

    @SerializedName("regex_validation")
    val regexValidation: String?,

    @SerializedName("tip")
    val tip: String?,
    @SerializedName("file_max_limit")
    val fileMaxLimit: Int?,

    @SerializedName("file_max_size")
    val fileMaxSize: Long?,

    @SerializedName("maxDate")
    val maxDate: Date?,

    @SerializedName("minDate")
    val minDate: Date?,

    @SerializedName("value")
    private val value: Any?,

    @SerializedName("segment_property")
    private val segmentProperty: String?,

    @SerializedName("segment_english_property")
    val segmentEnglishProperty: String?,

    @SerializedName("segment_native_property")
    val segmentNativeProperty: String?,

    @SerializedName("type_orientation_rtl")
    val typeOrientationRtl: Boolean?
) {
    /**
     * Includes the private value and segmentProperty, and labels the orientation flag as
     * typeOriantation.
     */
    override fun toString(): String =
        "MetadataModel(fieldId=$fieldId, keyboardType=$keyboardType, label=$label, placeholder=$placeholder, " +
            "mask=$mask, maxLength=$maxLength, regexValidation=$regexValidation, tip=$tip, " +
            "fileMaxLimit=$fileMaxLimit, fileMaxSize=$fileMaxSize, maxDate=$maxDate, minDate=$minDate, " +
            "value=$value, segmentProperty=$segmentProperty, segmentEnglishProperty=$segmentEnglishProperty, " +
            "segmentNativeProperty=$segmentNativeProperty, typeOriantation=$typeOrientationRtl)"
}
