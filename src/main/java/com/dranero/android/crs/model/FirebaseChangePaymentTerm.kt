/*
 * Gson maps each entry to an integer label and an optional zendeskCode.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class FirebaseChangePaymentTerm(
    @SerializedName("label")
    var label: Int,
    @SerializedName("zendeskCode")
    var zendeskCode: Long?
)
