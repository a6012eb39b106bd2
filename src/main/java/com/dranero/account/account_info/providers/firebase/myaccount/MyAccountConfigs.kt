package com.dranero.account.account_info.providers.firebase.myaccount

import com.google.gson.q.c

/**
 * platformAndroid is nullable and defaults to null, so callers must handle its absence.
 */
data class MyAccountConfigs(
    @c("ticketManagementEnabled") val ticketManagementEnabled: Boolean,
    @c("moduleTicketManagementEnabled") val moduleTicketManagementEnabled: Boolean,
    @c("platformAndroid") val platformAndroid: PlatformAndroid? = null
)
