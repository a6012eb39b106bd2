package com.dranero.account.account_info.model

/**
 * The signed-in user and the selected account, with the account's sales representatives.
 * [extraInfo] is a free line the app may add under the account (it sends none).
 */
data class AccountDetails(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val accountName: String?,
    val custId: String?,
    val displayCustId: String?,
    val salesRepresentatives: List<SalesRepresentative>,
    val extraInfo: String?
)
