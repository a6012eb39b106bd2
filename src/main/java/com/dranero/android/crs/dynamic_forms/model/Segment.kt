package com.dranero.android.crs.dynamic_forms.model

import com.google.gson.annotations.SerializedName

/** Analytics names of a category, sub-category or option, in English and in the user's language. */
data class Segment(
    @SerializedName("english") val english: String? = null,
    @SerializedName("native") val native: String? = null,
    @SerializedName("support_category_native") val supportCategoryNative: String? = null,
    @SerializedName("support_category_english") val supportCategoryEnglish: String? = null,
    @SerializedName("support_sub_category_native") val supportSubCategoryNative: String? = null,
    @SerializedName("support_sub_category_english") val supportSubCategoryEnglish: String? = null
)
