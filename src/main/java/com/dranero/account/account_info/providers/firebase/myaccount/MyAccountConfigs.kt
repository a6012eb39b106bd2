/*
 * Maps account-screen switches from JSON through Gson; platformAndroid is nullable, so callers
 * must handle a payload with no Android section.
 */
package com.dranero.account.account_info.providers.firebase.myaccount

import com.google.gson.annotations.SerializedName

data class MyAccountConfigs(
    @SerializedName("ticketManagementEnabled") val ticketManagementEnabled: Boolean,
    @SerializedName("moduleTicketManagementEnabled") val moduleTicketManagementEnabled: Boolean,
    @SerializedName("platformAndroid") val platformAndroid: PlatformAndroid? = null
)
