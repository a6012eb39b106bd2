/*
 * An Android-only pair of Boolean switches, read by Gson from the platformAndroid key of
 * MyAccountConfigs.
 */
package com.dranero.account.account_info.providers.firebase.myaccount

import com.google.gson.annotations.SerializedName

data class PlatformAndroid(
    @SerializedName("ticketManagementEnabled")
    val ticketManagementEnabled: Boolean,
    @SerializedName("dynamicFormsEnabled")
    val dynamicFormsEnabled: Boolean
)
