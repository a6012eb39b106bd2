/*
 * Gson maps each entry to a string label, plus an optional zendeskCode and tagValue that may be
 * null.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class FirebasePostMixSymptom(
    @SerializedName("label")
    var label: String,
    @SerializedName("zendeskCode")
    var zendeskCode: Long?,
    @SerializedName("tagValue")
    var tagValue: String?
)
