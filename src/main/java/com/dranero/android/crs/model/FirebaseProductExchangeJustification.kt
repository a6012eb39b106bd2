/*
 * Describes one product exchange justification choice: a label, with a nullable zendeskCode and
 * tagValue.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class FirebaseProductExchangeJustification(

    @SerializedName("label")
    val label: String,

    @SerializedName("zendeskCode")
    val zendeskCode: Long?,

    @SerializedName("tagValue")
    val tagValue: String?
)
