/*
 * Gson request body pairing an account id with a list of status strings.
 */
package com.dranero.account.invoice.data.remote.model

import com.google.gson.annotations.SerializedName

class AccountStatusRequest(
    @SerializedName("accountId")
    val accountId: String,

    @SerializedName("statusList")
    val statusList: List<String>
)
