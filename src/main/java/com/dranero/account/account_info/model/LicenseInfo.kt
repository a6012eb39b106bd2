package com.dranero.account.account_info.model

/** The account's liquor licence: its number, type and expiry date (already formatted). */
data class LicenseInfo(
    val number: String?,
    val type: String?,
    val date: String?
)
