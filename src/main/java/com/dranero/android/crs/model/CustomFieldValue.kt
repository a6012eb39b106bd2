/*
 * Pairs a custom field id with a value of any type, mapped to JSON keys id and value.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class CustomFieldValue(@SerializedName("id") val id: Long?, @SerializedName("value") var value: Any?)
