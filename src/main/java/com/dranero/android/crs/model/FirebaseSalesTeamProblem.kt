/*
 * A sales team problem entry read from JSON: a label, plus an optional zendeskCode and tagValue.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class FirebaseSalesTeamProblem(

    @SerializedName("label")
    val label: String,

    @SerializedName("zendeskCode")
    val zendeskCode: Long?,

    @SerializedName("tagValue")
    val tagValue: String?
)
