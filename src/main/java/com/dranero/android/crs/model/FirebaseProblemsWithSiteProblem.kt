/*
 * One option read from JSON: a required label, plus an optional zendeskCode and tagValue.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class FirebaseProblemsWithSiteProblem(

    @SerializedName("label")
    val label: String,

    @SerializedName("zendeskCode")
    val zendeskCode: Long?,

    @SerializedName("tagValue")
    val tagValue: String?
)
