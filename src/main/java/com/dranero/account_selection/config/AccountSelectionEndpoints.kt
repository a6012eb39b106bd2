package com.dranero.account_selection.config

/** accounts: the URL an account is read from, as {accounts}/{custId}. */
data class AccountSelectionEndpoints(val accounts: String? = null)
