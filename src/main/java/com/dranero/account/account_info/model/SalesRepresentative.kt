package com.dranero.account.account_info.model

/** One of the account's sales representatives; [type] is the representative's role code. */
data class SalesRepresentative(
    val name: String?,
    val email: String?,
    val phone: String?,
    val type: String?
)
