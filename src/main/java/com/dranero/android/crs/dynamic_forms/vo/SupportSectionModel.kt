package com.dranero.android.crs.dynamic_forms.vo

import com.google.gson.annotations.SerializedName

/** What the support section shows about the account's requests. */
data class SupportSectionModel(
    @SerializedName("open_requests") val openRequests: Int = 0,
    @SerializedName("has_new_comments") val hasNewComments: Boolean = false
)
