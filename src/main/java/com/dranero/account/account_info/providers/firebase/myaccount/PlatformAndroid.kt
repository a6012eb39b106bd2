package com.dranero.account.account_info.providers.firebase.myaccount

import com.google.gson.q.c

/**
 * ticketManagementEnabled here is a separate value from MyAccountConfigs' same-named top-level
 * flag.
 */
data class PlatformAndroid(
    @c("ticketManagementEnabled")
    val ticketManagementEnabled: Boolean,
    @c("dynamicFormsEnabled")
    val dynamicFormsEnabled: Boolean
)
